/*
 * Shows the user's conversation list and is driven by a ConversationListPresenter through the
 * ConversationView callbacks. onCreateView inflates the layout, binds the views, creates the
 * adapter and configures the hidden toolbar. onViewCreated then starts the presenter, so the
 * adapter exists before any callback can reach it. Presenter callbacks replace, add or remove
 * conversations by posting to the UI thread, and addMessage forwards directly. onDestroy releases
 * the presenter.
 */
package com.melsarix.social.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.collection.GrowingIO;
import com.melsarix.library.widget.R;
import com.melsarix.social.bean.im.Conversation;
import com.melsarix.social.bean.im.Message2;
import com.melsarix.social.interaction.message.conversation.ConversationListPresenter;
import com.melsarix.social.interaction.message.conversation.ConversationPresenter;
import com.melsarix.social.interaction.message.conversation.ConversationView;
import com.melsarix.social.ui.adapter.im.privete.ConversationListAdapter;

import java.util.ArrayList;

public class MessageDefineFragment extends BaseFragment implements ConversationView {

    @Bind(R.id.recycler_view)
    RecyclerView rvConversation;    // 会话列表

    @Bind(com.melsarix.social.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in initPresenter, and any previous instance is released first.
     */
    private ConversationPresenter presenter;

    private ConversationListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GrowingIO.getInstance().trackFragment(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.melsarix.social.R.layout.activity_common_recyclerview, container, false);
        // Binding must come before initRecyclerView and setupToolbar, because rvConversation and
        // toolbar are null until it runs.
        ButterKnife.bind(this, view);
        initRecyclerView();
        setupToolbar();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
    }

    private void setupToolbar() {
        // The toolbar stays hidden, but it still receives the title and is installed as the
        // support action bar.
        toolbar.setVisibility(View.GONE);
        toolbar.setTitle(getString(com.melsarix.social.R.string.main_activity_menu_bottom_index_2));
        // Only AppCompatActivity hosts get the toolbar as their action bar; any other host just
        // keeps it hidden.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initPresenter() {
        // If the view is created again, the earlier presenter is released so that two presenters
        // do not feed the same adapter.
        if (presenter != null) {
            presenter.release();
        }
        presenter = new ConversationListPresenter(getContext(), this);
        presenter.start();
    }

    protected void initRecyclerView() {
        adapter = new ConversationListAdapter(getActivity());
        rvConversation.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells the RecyclerView that adapter content changes do not alter its own size.
        rvConversation.setHasFixedSize(true);
        rvConversation.setAdapter(adapter);
    }

    @Override
    public void showConversations(final ArrayList<Conversation> conversations) {
        Activity activity = getActivity();
        // getActivity returns null once the fragment is detached; a callback arriving then is
        // dropped.
        if (activity == null) return;
        // Posting to the UI thread means the adapter is only touched there, whichever thread the
        // presenter calls from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setConversations(conversations);
            }
        });
    }

    @Override
    public void addConversation(final Conversation conversations) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.addConversation(conversations);
            }
        });

    }

    @Override
    public void removeConversation(final Conversation conversation) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.removeConversation(conversation);
            }
        });
    }

    @Override
    public void addMessage(Message2 message2) {
        // Unlike the other callbacks, this calls the adapter on the caller's thread with no
        // detached check.
        adapter.addMessage(message2);
    }

    @Override
    public void onDestroy() {
        // 释放Presenter
        presenter.release();
        // The presenter is released before the superclass teardown runs.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
