/*
 * A Fragment with no code of its own; the default onCreateView gives it no view.
 */
package com.jalredex.yunmi.ui.zhuanfa;

import androidx.fragment.app.Fragment;

public class ZhuanFaFragment extends Fragment {
}
