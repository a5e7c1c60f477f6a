/*
 * An empty Fragment subclass that adds nothing to androidx Fragment.
 */
package com.jalredex.yunmi.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
