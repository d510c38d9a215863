/*
 * Data binding mapper whose only visible contribution is naming the library's base adapters mapper
 * as its single dependency, returned in a new one-element list.
 */
package com.zoho.mestatusiq;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingMapperBase;

public class DataBinderMapperImpl extends BindingMapperBase {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
}
