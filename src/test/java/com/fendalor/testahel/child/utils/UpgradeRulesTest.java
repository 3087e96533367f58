/*
 * Checks how Utils decides whether a version string is a newer upgrade and whether that upgrade is
 * mandatory, and reads a few app resources through R. Together the asserts bound the installed
 * version to at least 3.3 and below 3.5.
 */
package com.fendalor.testahel.child.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fendalor.testahel.child.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules by which the splash decides on the upgrade dialog, and the app's resources read through its R.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeRulesTest {

    @Test
    public void onlyANewerVersionIsAnUpgrade() {
        assertTrue(Utils.hasNewUpgrade("3.5"));
        // The installed version itself is not an upgrade.
        assertFalse(Utils.hasNewUpgrade(Utils.getAppVersion()));
        assertFalse(Utils.hasNewUpgrade("3.3"));
        // Text that is not a version gives false and does not throw.
        assertFalse(Utils.hasNewUpgrade("not a version"));
    }

    @Test
    public void anUpgradeIsMandatoryWhenFlaggedOrFarAhead() {
        assertTrue(Utils.isUpgradeMandatory("3.5", "1"));
        assertFalse(Utils.isUpgradeMandatory("3.5", "0"));
        // With the flag at "0", 3.52 is still mandatory.
        assertTrue(Utils.isUpgradeMandatory("3.52", "0"));
        // The flag "1" alone does not make 3.4 mandatory.
        assertFalse(Utils.isUpgradeMandatory("3.4", "1"));
        // With the flag "false", 4.0 is not mandatory.
        assertFalse(Utils.isUpgradeMandatory("4.0", "false"));
    }

    @Test
    public void resourcesComeThroughTheAppsR() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("child", context.getString(R.string.app_type));
        assertEquals("English,en", context.getResources().getStringArray(R.array.languages)[0]);
        // Only a positive page size is required, not a fixed one.
        assertTrue(context.getResources().getInteger(R.integer.page_size) > 0);
    }
}
