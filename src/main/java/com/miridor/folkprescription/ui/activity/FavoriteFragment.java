/*
 * Shows the saved favourites as a swipe-to-delete list. onCreateView inflates the layout, and
 * initData then shows a progress dialog, opens the database, reads the favourite records from
 * XmlStore and sets an adapter with no data. A background thread running CollectLoader is started
 * next. The fragment's handler, a FavoriteMessageHandler, takes a detail list from a message,
 * gives it to the adapter and dismisses the dialog. The listener classes share state through
 * package-visible fields: favorites, contentList, editMode and the current delete and normal
 * labels. onResume rereads the records and starts another load, and onDestroy interrupts the
 * loader and closes the database.
 */
package com.miridor.folkprescription.ui.activity;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.miridor.folkprescription.R;
import com.miridor.folkprescription.adapter.FavoriteAdapter;
import com.miridor.folkprescription.adapter.SildeDelListvew;
import com.miridor.folkprescription.storage.DatabaseOpener;
import com.miridor.folkprescription.storage.RootEntry;
import com.miridor.folkprescription.storage.XmlStore;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的药方，这是一个fragment， 这里的数据来自收藏，包含偏方，和白酒综合
 */
public class FavoriteFragment extends SherlockFragment {

    /**
     * 收藏夹列表view，这里的收藏包含白酒和偏方
     */
    SildeDelListvew listView;
    /**
     * 单条删除view,显示文本
     */
    TextView deleteText;
    /**
     * 正常显示view
     */
    TextView normalText;
    /**
     * 收藏目录界面的适配器
     */
    FavoriteAdapter adapter;
    /**
     * 存放读取的所有收藏
     */
    ArrayList<RootEntry> favorites;

    /**
     * 存放加载的所有收藏的详情
     */
    ArrayList contentList;

    /**
     * Tapping this view broadcasts a request to open the menu, through FavoriteMenuClickListener.
     */
    private RelativeLayout menuButton;

    /**
     * Root of the inflated layout. initData looks up its views here, so it must be set before
     * initData runs.
     */
    private View rootView;
    /**
     * 长按弹出的删除对话框
     */
    CollectRemoveDialog popupWindow = null;
    /**
     * 是 侧滑删除模式，当删除按钮出现，为true
     */
    boolean editMode = false;
    /**
     * 处理加载后传递的data
     * data为空，清空contentList
     */
    Handler handler = new FavoriteMessageHandler(this);
    /**
     * 负责加载收藏
     */
    Thread loadThread = null;
    /**
     * 收藏条目操作类
     */
    XmlStore favoriteDao;
    /**
     * 收藏详情所在的数据库
     */
    SQLiteDatabase database;
    /**
     * 当收藏为空， 显示空界面
     */
    RelativeLayout emptyView;
    /**
     * Created and shown in initData; FavoriteMessageHandler dismisses it when a message arrives.
     */
    ProgressDialog progressDialog;


    /**
     * 执行列表展示数据初始化
     */
    private void initData() {
        // The dialog stays up until the handler receives its first message.
        progressDialog = new ProgressDialog(this.getActivity());
        progressDialog.setMessage(this.getResources().getString(
                R.string.loading_text));
        progressDialog.show();
        database = new DatabaseOpener(this.getActivity()).openDatabase();

        favoriteDao = new XmlStore();
        favorites = new ArrayList();
        // The record list, not the loaded details, decides whether the empty view shows.
        favorites = favoriteDao.loadCollects();

        menuButton = (RelativeLayout) rootView
                .findViewById(R.id.favorite_title_menu);
        emptyView = (RelativeLayout) rootView
                .findViewById(R.id.favorite_empty_view);
        listView = (SildeDelListvew) rootView
                .findViewById(R.id.favorite_list_view);
        // The adapter starts with no data. Rows appear only after FavoriteMessageHandler passes
        // contentList to setData.
        adapter = new FavoriteAdapter(this.getActivity(), null);
        listView.setAdapter(adapter);

        if (favorites.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Must run after initData, because the views it wires up are looked up there.
     */
    private void bindListeners() {
        menuButton.setOnClickListener(new FavoriteMenuClickListener(this));
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));

        listView.setFilpperDeleteListener(new FavoriteSwipeListener(this));

        listView.setOnItemLongClickListener(new FavoriteItemLongClickListener(
                this));
    }

    /**
     * Each call creates a new thread and overwrites loadThread, so onDestroy can interrupt only
     * the most recent one.
     */
    private void startLoadThread() {
        loadThread = new Thread(new CollectLoader(this));
        loadThread.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here: initData needs rootView, and bindListeners needs the views that
        // initData finds.
        rootView = inflater.inflate(R.layout.activity_favorite, null);
        initData();
        startLoadThread();
        bindListeners();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadThread != null) {
            try {
                loadThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (database != null) {
            database.close();
        }
        // Clearing the field lets onResume see that the database must be reopened.
        database = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics session pause, paired with the onResume call below.
        MobclickAgent.onPause(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reopens the database if it was cleared or closed since the last use.
        if (database == null || !database.isOpen()) {
            database = new DatabaseOpener(this.getActivity()).openDatabase();
        }
        // Records are reread from the store on every resume. On first display, onCreateView and
        // onResume both run, so two load threads are started.
        favorites = favoriteDao.loadCollects();
        if (favorites.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        startLoadThread();
        MobclickAgent.onResume(this.getActivity());
    }


}
