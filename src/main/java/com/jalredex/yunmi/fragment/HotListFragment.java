package com.jalredex.yunmi.fragment;

import androidx.fragment.app.Fragment;

/**
 * The 热门 tab's child list; it has no content yet.
 */
public class HotListFragment extends Fragment {
}
