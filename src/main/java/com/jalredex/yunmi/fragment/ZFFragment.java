/*
 * Hosts four child fragments behind a row of four tabs, showing one at a time. onCreateView must
 * run initViews, then initFragments, then selectTab(1), because selectTab touches the labels and
 * indicators while switchFragment needs the fragment list and the child FragmentManager. A tap
 * maps through onClick to a tab number 1 to 4; selectTab restyles the tabs and calls
 * switchFragment with that number less one, which hides the current child and adds or shows the
 * chosen one. currentIndex records the visible child, with -1 meaning none is shown yet.
 */
package com.jalredex.yunmi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalredex.yunmi.R;
import com.jalredex.yunmi.base.BaseFragment;
import com.jalredex.yunmi.ui.zhuanfa.ZhuanFaFragment;
import com.xiangzi.libnavannotation.FragmentDestination;

import java.util.ArrayList;
import java.util.List;

@FragmentDestination(pageUrl = "main/tabs/zhuanfa", asStarter = false, needLogin = true)
public class ZFFragment extends BaseFragment implements View.OnClickListener {

    public RelativeLayout zhuanFaTab, hotTab, shareTab, collectTab;
    public TextView zhuanFaLabel, hotLabel, shareLabel, collectLabel;
    public View zhuanFaIndicator, hotIndicator, shareIndicator, collectIndicator;
    public FragmentManager fragmentManager;
    /**
     * Positions 0 to 3 hold the children for tabs 1 to 4, so the order in initFragments must match
     * the cases in selectTab.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public int currentIndex = -1;

    public final void initViews(View view) {
        zhuanFaTab = view.findViewById(R.id.rl_tab_zhuanfa);
        hotTab = view.findViewById(R.id.rl_tab_hot);
        shareTab = view.findViewById(R.id.rl_tab_share);
        collectTab = view.findViewById(R.id.rl_tab_collect);
        zhuanFaTab.setOnClickListener(this);
        hotTab.setOnClickListener(this);
        shareTab.setOnClickListener(this);
        collectTab.setOnClickListener(this);
        zhuanFaLabel = view.findViewById(R.id.txt_zhuanfa);
        hotLabel = view.findViewById(R.id.txt_hot);
        shareLabel = view.findViewById(R.id.txt_share);
        collectLabel = view.findViewById(R.id.txt_collect);
        zhuanFaIndicator = view.findViewById(R.id.v_zhuanfa);
        hotIndicator = view.findViewById(R.id.v_hot);
        shareIndicator = view.findViewById(R.id.v_share);
        collectIndicator = view.findViewById(R.id.v_collect);
    }

    public final void initFragments() {
        fragments.add(new ZhuanFaFragment());
        fragments.add(new HotListFragment());
        fragments.add(new ShareListFragment());
        fragments.add(new CollectListFragment());
        fragmentManager = getChildFragmentManager();
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through and changes nothing.
        switch (view.getId()) {
            case R.id.rl_tab_zhuanfa:
                selectTab(1);
                break;
            case R.id.rl_tab_hot:
                selectTab(2);
                break;
            case R.id.rl_tab_share:
                selectTab(3);
                break;
            case R.id.rl_tab_collect:
                selectTab(4);
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhuanfa, container, false);
        initViews(view);
        initFragments();
        selectTab(1);
        return view;
    }

    public final void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Picking the child already shown does nothing, so a visible child is never hidden and
        // re-shown.
        if (currentIndex != index) {
            if (currentIndex != -1) {
                transaction.hide(fragments.get(currentIndex));
            }

            // A child is added to fragment_container only the first time it is picked; afterwards
            // it is just shown, so switching tabs hides children rather than destroying them and
            // their loaded lists survive.
            if (!fragments.get(index).isAdded()) {
                // commitAllowingStateLoss lets the switch go through even after the host's state
                // has been saved, at the cost of the change being lost if that state is later
                // restored.
                transaction.add(R.id.fragment_container, fragments.get(index))
                        .show(fragments.get(index))
                        .commitAllowingStateLoss();
            } else {
                transaction.show(fragments.get(index)).commitAllowingStateLoss();
            }

            currentIndex = index;
        }
    }

    public final void selectTab(int index) {
        // All four tabs are reset to 16 and unbolded with indicators hidden, so only the chosen
        // tab ends up at 18, bold, with its indicator; an index outside 1 to 4 leaves every tab
        // reset and the visible child unchanged.
        zhuanFaLabel.setTextSize(16);
        hotLabel.setTextSize(16);
        shareLabel.setTextSize(16);
        collectLabel.setTextSize(16);

        zhuanFaLabel.getPaint().setFakeBoldText(false);
        hotLabel.getPaint().setFakeBoldText(false);
        shareLabel.getPaint().setFakeBoldText(false);
        collectLabel.getPaint().setFakeBoldText(false);

        zhuanFaIndicator.setVisibility(View.GONE);
        hotIndicator.setVisibility(View.GONE);
        shareIndicator.setVisibility(View.GONE);
        collectIndicator.setVisibility(View.GONE); // 隐藏收藏指示器

        switch (index) {
            case 1:
                zhuanFaLabel.setTextSize(18);
                zhuanFaLabel.getPaint().setFakeBoldText(true);
                zhuanFaIndicator.setVisibility(View.VISIBLE);
                // Tab numbers are 1-based while the fragment list is 0-based, so tab 1 shows
                // fragments.get(0).
                switchFragment(0);
                break;
            case 2:
                hotLabel.setTextSize(18);
                hotLabel.getPaint().setFakeBoldText(true);
                hotIndicator.setVisibility(View.VISIBLE);
                switchFragment(1);
                break;
            case 3:
                shareLabel.setTextSize(18);
                shareLabel.getPaint().setFakeBoldText(true);
                shareIndicator.setVisibility(View.VISIBLE);
                switchFragment(2);
                break;
            case 4:
                collectLabel.setTextSize(18);
                collectLabel.getPaint().setFakeBoldText(true);
                collectIndicator.setVisibility(View.VISIBLE);
                switchFragment(3);
                break;
        }
    }

}
