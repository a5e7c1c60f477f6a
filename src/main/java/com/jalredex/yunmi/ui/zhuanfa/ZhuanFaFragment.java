package com.jalredex.yunmi.ui.zhuanfa;

import androidx.fragment.app.Fragment;

/**
 * The 转发 tab's child list; it has no content yet.
 */
public class ZhuanFaFragment extends Fragment {
}
