/*
 * ViewModel with no state or behavior of its own.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.lifecycle.ViewModel;

public class ContactUsViewModel extends ViewModel {
}
