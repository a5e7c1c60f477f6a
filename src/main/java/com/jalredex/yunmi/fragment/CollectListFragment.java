package com.jalredex.yunmi.fragment;

import androidx.fragment.app.Fragment;

/**
 * The 收藏 tab's child list; it has no content yet.
 */
public class CollectListFragment extends Fragment {
}
