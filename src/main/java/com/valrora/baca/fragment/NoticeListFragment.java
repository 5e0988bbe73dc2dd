/*
 * Shows the notices held by BannerModel in a list, with an action bar back button and an
 * empty-state text. onCreateView builds an ArrayAdapter whose rows show title, content and
 * formatted creation date. It fills the adapter at once from the model, then asks the model to
 * load notices and refills the list when they arrive. Tapping a row whose notice has a url opens
 * it in WebViewActivity.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.activity.WebViewActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.BannerModel;
import com.valrora.baca.network.response_data.NoticeServiceExpression;
import com.valrora.baca.util.DateUtil;

/**
 * The notices from the server, newest first. A notice with a link opens it.
 */
public class NoticeListFragment extends BaseFragment {
    private ArrayAdapter<NoticeServiceExpression> adapter;
    private TextView emptyView;

    public static NoticeListFragment newInstance() {
        return new NoticeListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_list, null);
        View back = view.findViewById(R.id.action_bar_back_icon);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, so the back tap then does
                // nothing.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        ((TextView) view.findViewById(R.id.action_bar_title)).setText(getResString(R.string.notice_title));
        emptyView = (TextView) view.findViewById(R.id.notice_empty);

        // Built on the application context; getView inflates item_notice itself and reuses
        // convertView when the list hands one back.
        adapter = new ArrayAdapter<NoticeServiceExpression>(BacaApp.getApplication(), R.layout.item_notice) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_notice, parent, false);
                }
                NoticeServiceExpression notice = getItem(position);
                ((TextView) convertView.findViewById(R.id.notice_title)).setText(notice.Title);
                ((TextView) convertView.findViewById(R.id.notice_content)).setText(notice.Content);
                ((TextView) convertView.findViewById(R.id.notice_time)).setText(DateUtil.formatDate(notice.CreatedAt));
                return convertView;
            }
        };
        ListView list = (ListView) view.findViewById(R.id.notice_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                NoticeServiceExpression notice = adapter.getItem(position);
                // A notice with a null or empty url gets no action, so tapping its row does
                // nothing.
                if (!TextUtils.isEmpty(notice.Url)) {
                    WebViewActivity.start(NoticeListFragment.this, notice.Url, -1, -1);
                }
            }
        });

        // Showing the notices the model already holds gives an immediate list; the load callback
        // below replaces them.
        showNotices();
        BannerModel.getInstance().loadNotices(new Runnable() {
            @Override
            public void run() {
                // The callback may arrive after the fragment is removed; isAdded guards
                // showNotices, which touches the adapter and emptyView, and the notices are marked
                // read only when they were shown.
                if (isAdded()) {
                    showNotices();
                    // The notices just loaded have been seen.
                    BannerModel.getInstance().markNoticeRead();
                }
            }
        });
        return view;
    }

    private void showNotices() {
        // Clearing first keeps a reload from appending duplicates; the empty text shows only when
        // the model returned zero notices.
        adapter.clear();
        adapter.addAll(BannerModel.getInstance().getNotices());
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
