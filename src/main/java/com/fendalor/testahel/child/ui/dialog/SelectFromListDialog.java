/*
 * Shows a full-screen list of items and hands the tapped item and its position to a listener, then
 * closes. Cancel just closes. newInstance wires the items and the listener into fields. onCreate
 * sets the style and closes the dialog when no listener is present. onCreateView clears the status
 * bar colour, fills the list and sets up both click paths.
 */
package com.fendalor.testahel.child.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.adapter.ListAdapter;
import com.fendalor.testahel.child.ui.listener.OnSelectFromListListener;

import java.util.List;

import javax.annotation.Nullable;

public class SelectFromListDialog extends DialogFragment {
    private OnSelectFromListListener onSelectFromListListener;
    /**
     * The same list is given to the adapter and read by the click handler, so a row position maps
     * straight to an index here.
     */
    private List<Object> items;

    /**
     * Items and listener are held in plain fields, not arguments, so an instance the framework
     * recreates closes. The list is the caller's own instance, not a copy.
     */
    public static SelectFromListDialog newInstance(List<Object> items, OnSelectFromListListener onSelectFromListListener) {
        SelectFromListDialog fragment = new SelectFromListDialog();
        fragment.items = items;
        fragment.onSelectFromListListener = onSelectFromListListener;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area, and MyDialog supplies the window theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        if (onSelectFromListListener == null)
            dismiss();
    }

    /**
     * Needs getDialog() to be non-null. DialogFragment creates the dialog while it obtains the
     * layout inflater, before onCreateView calls this method. The flag is needed for the window to
     * draw the status bar colour at all.
     */
    public void setStatusBarColorIfPossible(int colorResId) {
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getDialog().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), colorResId));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_from_list, container, false);
        setStatusBarColorIfPossible(android.R.color.transparent);
        ListView listView = view.findViewById(R.id.lv_items);
        // The adapter receives the dialog's own items list, so the adapter rows and the indexes
        // used by the click handler below match.
        ListAdapter listAdapter = new ListAdapter(getActivity(), items);
        listView.setAdapter(listAdapter);

        final Button btnCancel = view.findViewById(R.id.cancel_button);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Given three items and a tap on the second row, the position is 1. The listener
                // receives items.get(1) and 1, and then the dialog closes.
                onSelectFromListListener.onSelect(items.get(position), position);
                dismiss();
            }
        });
        return view;
    }
}
