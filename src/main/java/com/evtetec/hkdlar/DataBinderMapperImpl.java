/*
 * Maps layout ids and root-view tags to binding classes for this module, which knows only the
 * login popup dialog layout. getDataBinder checks the layout id against INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag before constructing FragmentHkdlarLoginPopupDialogBindingImpl.
 * getLayoutId and convertBrIdToString answer reverse lookups from the two inner tables.
 * collectDependencies returns the mappers of three other modules.
 */
package com.evtetec.hkdlar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlar.databinding.FragmentHkdlarLoginPopupDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTHKDLARLOGINPOPUPDIALOG = 1;
    /**
     * Maps a resource layout id to this mapper's local constant. SparseIntArray.get returns 0 for
     * absent keys, so 0 means the layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hkdlar_login_popup_dialog, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout yields 0 and the method returns null instead of throwing.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localizedLayoutId == 1) {
            // The tag must equal this exact string; any other non-null tag throws
            // IllegalArgumentException rather than returning null.
            if ("layout/fragment_hkdlar_login_popup_dialog_0".equals(tag)) {
                return new FragmentHkdlarLoginPopupDialogBindingImpl(dataBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_hkdlar_login_popup_dialog is invalid. Received: " + tag);
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // This mapper builds no multi-view bindings. It returns null for a null or empty array, an
        // unknown layout or a tagged first view. It throws only when the first view of a known
        // layout has no tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evtetec.hkdlprofile.DataBinderMapperImpl());
        result.add(new com.evtetec.hkdluilib.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unknown tag gives 0, the same value that getDataBinder treats as unmatched.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "description");
            sKeys.put(2, "section");
            sKeys.put(3, "title");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        static {
            sKeys.put("layout/fragment_hkdlar_login_popup_dialog_0", Integer.valueOf(R.layout.fragment_hkdlar_login_popup_dialog));
        }
    }
}
