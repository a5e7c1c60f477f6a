/*
 * Shows a paged list of shared articles in a pull-to-refresh list. onCreateView builds the views
 * through initViews and requests the first page; refresh, load-more and being shown again all
 * drive loadPage, which posts a signed request and, on success, appends the returned articles to
 * the articles list that the adapter renders. pageNo and articles are the state these paths share:
 * refresh and re-showing reset both before loading page 1, while a failed request rolls pageNo
 * back by one. After each append, markShareDates flags which rows start a new share date.
 */
package com.jalredex.yunmi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalredex.yunmi.R;
import com.jalredex.yunmi.adapter.ArtListShareAdapter;
import com.jalredex.yunmi.model.ArticleModel;
import com.jalredex.yunmi.net.AppUrl;
import com.jalredex.yunmi.net.NetActionHelper;
import com.jalredex.yunmi.net.request.ArtListRequest;
import com.jalredex.yunmi.net.response.ArtListResponse;
import com.liaoinstan.springview.widget.SpringView;
import com.xiangzi.libcommon.utils.JkToastUtils;
import com.xiangzi.libnetwork.callback.IJkHttpCallback;
import com.xiangzi.libnetwork.processor.impl.JkHttpProcessor;

import lib.adapter.quick.base.core.listener.ItemClickListener;
import lib.app.common.helper.ArticleRouter;
import lib.app.common.helper.SignHelper;
import lib.refresh.view.container.LoadMoreFooter;
import lib.refresh.view.container.RefreshHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ShareListFragment extends Fragment {

    public RecyclerView recyclerView;
    public ImageView emptyImage;
    public SpringView springView;
    public ArtListShareAdapter adapter;
    public View emptyLayout;
    public TextView emptyText;
    /**
     * Page last requested, less one if its request failed; 1 is the first page. It is reset to 1
     * on refresh and whenever the fragment is shown again.
     */
    public int pageNo = 1;
    /**
     * Backing list handed to the adapter in initViews; it is only cleared or appended to in place,
     * never reassigned, so the adapter keeps rendering the same list object.
     */
    public List<ArticleModel> articles = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_collect_list, container, false);
        initViews(rootView);
        // The first page is requested only after initViews, since loadPage's callbacks touch
        // springView, adapter, emptyImage and the empty layout that initViews sets up.
        loadPage(pageNo);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible; the list is emptied and the adapter
        // notified before the reload so stale rows do not stay on screen while page 1 is fetched.
        if (!isHidden()) {
            pageNo = 1;
            articles.clear();
            adapter.notifyDataSetChanged();
            loadPage(pageNo);
        }
    }

    /**
     * The parameter shadows the field, and the callbacks use it to roll the field back: a failed
     * load of page 3 leaves pageNo at 2, so the next load-more asks for page 3 again.
     */
    public final void loadPage(int pageNo) {
        ArtListRequest request = new ArtListRequest();
        request.setPageNo(pageNo);
        request.setSceneType("share");
        String json = new Gson().toJson(request);

        // The signature is computed from the request object and sent as the sppid header alongside
        // the JSON body.
        String sppid = SignHelper.sign(request);
        WeakHashMap<String, String> headers = new WeakHashMap<>();
        headers.put("sppid", sppid);
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("", json);
        JkHttpProcessor.getInstance()
                .post(AppUrl.getHOST()+AppUrl.ARTICLE_LIST_GET, headers, params, new IJkHttpCallback() {
                    @Override
                    public void onReqFailed(String error) {
                        springView.t();
                        // Undo the page advance so the same page is requested again next time.
                        ShareListFragment.this.pageNo = pageNo - 1;
                        Log.e("Constraints", "文章列表onError: ==========================" + error);
                    }

                    @Override
                    public void onReqSuccess(String response) {
                        springView.t();
                        Log.e("Constraints", "文章列表suc: ==========================" + response);
                        ArtListResponse artListResponse = new Gson().fromJson(response, ArtListResponse.class);
                        // Only a ret_code of "1" counts as success; any other code takes the else
                        // branch.
                        if ("1".equals(artListResponse.getRet_code())) {
                            // A non-empty listDesc is shown as a message in the empty layout;
                            // otherwise that layout is hidden.
                            if (!TextUtils.isEmpty(artListResponse.getListDesc())) {
                                showEmptyView(artListResponse.getListDesc());
                            } else {
                                hideEmptyView();
                            }
                            // Pages are appended, never replaced; an empty or missing artlist only
                            // shows a toast and leaves pageNo at the page just requested.
                            if (artListResponse.getArtlist() != null && artListResponse.getArtlist().size() > 0) {
                                articles.addAll(artListResponse.getArtlist());
                                markShareDates();
                                adapter.notifyDataSetChanged();
                            } else {
                                JkToastUtils.showCenterToast("没有更多了！");
                            }
                            // emptyImage follows the whole accumulated list rather than this page,
                            // so an empty later page keeps it hidden.
                            if (articles == null || articles.size() == 0) {
                                emptyImage.setVisibility(View.VISIBLE);
                            } else {
                                emptyImage.setVisibility(View.GONE);
                            }

                        } else {
                            // On a non-success code the page advance is undone and the parsed
                            // response is handed to NetActionHelper together with the hosting
                            // activity.
                            ShareListFragment.this.pageNo = pageNo - 1;
                            NetActionHelper.getInstance().action(getActivity(), artListResponse);
                        }
                    }
                });
    }

    /**
     * Walks the whole list and sets showShareDate on the first row if it has a share date, and on
     * each later row whose non-empty shareDate differs from the row before it. For dates A, A, B
     * the flags go on rows 0 and 2. Flags are only ever set to true here, never cleared, so rows
     * keep them across later appends.
     */
    public final void markShareDates() {
        if (articles == null || articles.size() == 0) {
            return;
        }
        for (int i = 0; i < articles.size(); i++) {
            if (i == 0) {
                if (!TextUtils.isEmpty(articles.get(0).getShareDate())) {
                    articles.get(0).setShowShareDate(true);
                }
            } else {
                if (!TextUtils.isEmpty(articles.get(i).getShareDate())
                        && !articles.get(i).getShareDate().equals(articles.get(i - 1).getShareDate())) {
                    articles.get(i).setShowShareDate(true);
                }
            }
        }
    }

    public final void hideEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    public final void showEmptyView(String message) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(message);
    }

    public final void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyImage = view.findViewById(R.id.img_empty);
        springView = view.findViewById(R.id.springView);
        springView.setFooter(new LoadMoreFooter(getActivity()));
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.BOTH);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                articles.clear();
                adapter.notifyDataSetChanged();
                loadPage(pageNo);
            }

            // load more: advance to the next page before requesting it
            @Override
            public void a() {
                pageNo++;
                loadPage(pageNo);
            }
        });
        // The adapter is built directly on articles, which is why loads mutate that list and then
        // call notifyDataSetChanged.
        adapter = new ArtListShareAdapter(getActivity(), R.layout.item_collect_head, articles);
        adapter.a(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position past the end of the list; a row opens only when canClick is
                // exactly "1".
                if (articles.size() > position) {
                    if (!TextUtils.isEmpty(articles.get(position).getCanClick())
                            && "1".equals(articles.get(position).getCanClick())) {
                        ArticleRouter.getInstance().openArticle(getActivity(), articles.get(position).getArtId(),
                                articles.get(position).getArtTypeId(), articles.get(position).getArtClassify(),
                                articles.get(position).getRequestId(),
                                articles.get(position).getCtxData());
                    }
                }
            }
        });
        // The empty layout is inflated without a parent and starts hidden; showEmptyView and
        // hideEmptyView toggle it after each successful response.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null, false);
        emptyText = emptyLayout.findViewById(R.id.txt_message);
        adapter.a(emptyLayout);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
}
