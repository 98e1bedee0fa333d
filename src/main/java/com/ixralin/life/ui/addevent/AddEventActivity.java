/*
 * Event-management screen. The main RecyclerView lists shared events; its header holds a nested
 * list of the user's own events and an add button, and it also has a footer. sendRequest fetches
 * template data first. That reply requests the event list, wires the add button, creates the user
 * adapter and sets item listeners on both adapters. The edit and delete dialogs send requests
 * through the presenter, and each reply updates the matching adapter, posts to EventBus, enables
 * the "完成" button and sets result code 2. Scrolling fades in the action-bar background over the
 * first 100 pixels.
 */
package com.ixralin.life.ui.addevent;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.ixralin.life.R;
import com.ixralin.life.adapter.AddEventAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.Event;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogEventAdd;
import com.ixralin.life.view.DialogTowChoose;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddEventActivity extends BaseActivity<AddEventContract.View, AddEventPresenter> implements AddEventContract.View {
    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.addevent_recycler)
    RecyclerView systemEventRecycler;
    /**
     * systemEventAdapter is created in onViewInit, while userEventAdapter exists only after
     * IndexEventimgReturn has run.
     */
    private AddEventAdapter userEventAdapter, systemEventAdapter;//用户添加的事件&全网时间分享 列表
    private View FooterView;
    private View HeaderView;
    private RecyclerView userEventRecycler;//已添加的事件 列表
    /**
     * Holds the edit dialog opened most recently; the add and delete replies dismiss whichever one
     * this field points to.
     */
    private DialogEventAdd dialogEventAdd;

    @Override
    protected int bindLayout() {
        return R.layout.activity_addevent;
    }

    @Override
    protected AddEventPresenter bindPresenter() {
        return new AddEventPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // 顶部导航栏
        actionbar.reset()
                .setTitle("添加事件")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back and "完成" both just finish, and the caller sees whatever result was
                        // set earlier by setResult(2).
                        finish();
                    }
                })
                .setRightText("完成")
                .addRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // 由于标题上有隐藏文字与显示，当隐藏的时候样式为无背景，当显示的时候背景需要与标题一致 所以此处使用此种方式反向写法进行点击显示
        actionbar.getRightText().setEnabled(false);

        // 全网事件分享 列表 初始化
        systemEventRecycler.setLayoutManager(new LinearLayoutManager(this));
        // 全网事件分享 列表 适配器初始化
        systemEventAdapter = new AddEventAdapter(this);

        // 全网时间分享 头部布局 初始化
        HeaderView = LayoutInflater.from(this)
                .inflate(R.layout.header_addevent, null);
        // 用户事件 recycler初始化
        userEventRecycler = HeaderView.findViewById(R.id.header_addevent_recycler);
        // 布局管理器设置
        userEventRecycler.setLayoutManager(new LinearLayoutManager(this));
        // 全网时间分享 列表 适配器添加头部布局
        systemEventAdapter.addHeaderView(HeaderView);

        // 全网时间分享 尾部布局 初始化
        FooterView = LayoutInflater.from(this)
                .inflate(R.layout.footer_addevent, null);
        // 全网时间分享 列表 适配器添加尾部布局
        systemEventAdapter.addFooterView(FooterView);

        // 全网事件分享 列表 适配器添加到该列表
        systemEventRecycler.setAdapter(systemEventAdapter);
        // 全网时间分享 列表 Recycler 监听
        systemEventRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because the layout manager set above is a LinearLayoutManager;
                // the position is 0 while the header is still the first visible row.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                controlAlpha(recyclerView.computeVerticalScrollOffset(), firstVisibleItem);
            }
        });
    }

    /**
     * Only the template request starts here; the event list is requested from IndexEventimgReturn
     * once templates arrive, so templates are loaded before the list.
     */
    @Override
    protected void sendRequest() {
        // 网络请求 获取模板UI数据
        getPresenter().IndexEventimg();
    }

    /**
     * 透明度控制
     *
     * @param distance         滚动高度
     * @param firstVisibleItem 第一个可见条目位置
     */
    private void controlAlpha(int distance, int firstVisibleItem) {
        // Position 0 is the header. For example, with the header showing and an offset of 40,
        // alpha becomes 0.4. With an offset of 150, or with the header scrolled off, the
        // background is fully opaque.
        if (firstVisibleItem < 1 && distance <= 100) {
            // Converting to float keeps the fraction; integer division would give only 0 or 1.
            actionbar.getBgView().setAlpha((Float.parseFloat(distance + "")) / 100);
        } else {
            actionbar.getBgView().setAlpha(1);
        }
    }

    /**
     * presenter返回 事件列表数据
     *
     * @param eventList 列表数据
     */
    @Override
    public void IndexEventlistReturn(List<Event> eventList) {
        // 设置事件列表数据
        systemEventAdapter.setNewData(eventList);
    }

    /**
     * presenter返回  模板UI数据
     *
     * @param indexEventimgResults 模板数据
     */
    @Override
    public void IndexEventimgReturn(List<IndexEventimgResult> indexEventimgResults) {
        // 网络请求 获取 事件列表数据
        getPresenter().IndexEventlist();
        // 找到头部布局 添加按钮并设置点击事件
        HeaderView.findViewById(R.id.header_addevent_add).setOnClickListener(new View.OnClickListener() {
            // The add button opens the editor on a fresh Event, with the template list passed in
            // for the dialog to use.
            @Override
            public void onClick(View v) {
                // 创建事件编辑对话框 获取到新的事件实例并调用
                dialogEventAdd = DialogEventAdd.getNewInstance(indexEventimgResults, new Event())
                        // 设置对话框回调接口
                        .setiDialogEventAdd(new DialogEventAdd.IDialogEventAdd() {
                            @Override
                            public void onSubmit(Event event) {
                                // 网络请求
                                getPresenter().IndexAddevent(event);
                            }

                            // Delete does nothing here, because the event being created has not
                            // been saved.
                            @Override
                            public void onDelete(Event event) {
                            }
                        });
                // 显示对话框
                dialogEventAdd.show(getSupportFragmentManager(), null);
            }
        });

        // 获取到 用户事件 列表适配器
        userEventAdapter = new AddEventAdapter(AddEventActivity.this);
        // The user adapter is created only at this point, so the add and delete replies that use
        // userEventAdapter depend on this callback having run.
        userEventAdapter.setiAddEventAdapter(
                // 设置适配器 Item 点击管理者
                new AddEventAdapter.IAddEventAdapter() {
                    // Item 点击
                    @Override
                    public void onClick(Event event) {
                        // 创建事件编辑对话框 获取到新的事件实例并调用
                        dialogEventAdd = DialogEventAdd.getNewInstance(indexEventimgResults, event)
                                // 设置对话框回调接口
                                .setiDialogEventAdd(new DialogEventAdd.IDialogEventAdd() {
                                    // Submitting an edit goes through the same add request; the
                                    // reply's systemid decides which list gets updated.
                                    @Override
                                    public void onSubmit(Event event) {
                                        // 网络请求
                                        getPresenter().IndexAddevent(event);
                                    }

                                    @Override
                                    public void onDelete(Event event) {
                                        // 网络请求
                                        getPresenter().IndexEventdel(event);
                                    }
                                });
                        // 显示对话框
                        dialogEventAdd.show(getSupportFragmentManager(), null);
                    }

                    // Item 长按
                    @Override
                    public void onLongClick(Event event) {
                        // 创建选择对话框 并显示
                        DialogTowChoose.getNewInstance("确定要删除吗？","删除", "取消")
                                // 设置对话框回调接口
                                .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                                    // The left button ("删除") deletes; the right button ("取消") does
                                    // nothing and lets the dialog close.
                                    @Override
                                    public void leftClickListener() {
                                        // 网络请求
                                        getPresenter().IndexEventdel(event);
                                    }

                                    @Override
                                    public void rightClickListener() { }
                })
                .show(getSupportFragmentManager(), null);
                    }
                });
        // 用户事件RecyclerView 设置用户事件列表适配器
        userEventRecycler.setAdapter(userEventAdapter);

        // Shared-list listeners mirror the user-list ones, except that submitting also shows the
        // loading dialog, which IndexAddeventReturn dismisses at its end.
        systemEventAdapter.setiAddEventAdapter(
                // 设置适配器 Item 点击管理者
                new AddEventAdapter.IAddEventAdapter() {
                    // Item 点击
                    @Override
                    public void onClick(Event event) {
                        // 创建事件编辑对话框 获取到新的事件实例并调用
                        dialogEventAdd = DialogEventAdd.getNewInstance(indexEventimgResults, event)
                                // 设置对话框回调接口
                                .setiDialogEventAdd(new DialogEventAdd.IDialogEventAdd() {
                                    @Override
                                    public void onSubmit(Event event) {
                                        // The dialog is shown only if it is not already added,
                                        // because showing a DialogFragment that is already added
                                        // throws IllegalStateException.
                                        if (dialogLoading != null && !dialogLoading.isAdded()) {
                                            dialogLoading.show(getSupportFragmentManager(), null);
                                        }
                                        // 网络请求
                                        getPresenter().IndexAddevent(event);
                                    }

                                    @Override
                                    public void onDelete(Event event) {
                                        // 网络请求
                                        getPresenter().IndexEventdel(event);
                                    }
                                });
                        // 显示对话框
                        dialogEventAdd.show(getSupportFragmentManager(), null);
                    }

                    // Item 长按
                    @Override
                    public void onLongClick(Event event) {
                        // 创建选择对话框 并显示
                        DialogTowChoose.getNewInstance("确定要删除吗？","删除", "取消")
                                // 设置对话框回调接口
                                .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                                    @Override
                                    public void leftClickListener() {
                                        // 网络请求
                                        getPresenter().IndexEventdel(event);
                                    }

                                    @Override
                                    public void rightClickListener() { }
                        })
                                .show(getSupportFragmentManager(), null);
                    }
                });


    }

    /**
     * presenter返回 用户事件添加操作 事件对象
     * @param event 用户事件添加操作 事件对象
     */
    @Override
    public void IndexAddeventReturn(Event event) {
        // A new, empty Event is posted to the default EventBus for any subscribers to Event,
        // before either list is changed.
        EventBus.getDefault().post(new Event());
        // An empty systemid marks a user event, which is matched against the nested list; any
        // other value means a shared event, which is updated in place.
        if ("".equals(event.getSystemid())) {
            // Linear search by e_id. A match means an edit, which is updated in place; no match
            // means a new event, which is inserted at the top below.
            for (int i = 0; i < userEventAdapter.getData().size(); i++) {
                if (userEventAdapter.getData().get(i).getE_id().equals(event.getE_id())) {
                    userEventAdapter.updataEvent(event);
                    // 由于标题上有隐藏文字与显示，当隐藏的时候样式为无背景，当显示的时候背景需要与标题一致 所以此处使用此种方式反向写法进行点击显示
                    actionbar.getRightText().setBackgroundResource(R.drawable.shape_fff53379_24);
                    actionbar.getRightText().setEnabled(true);
                    setResult(2);
                    dialogEventAdd.dismiss();
                    // This early return skips the loading-dialog check at the end of the method.
                    return;
                }
            }
            // New user events go to position 0, so the newest appears first.
            userEventAdapter.addData(0, event);
        } else {
            // Shared events are only updated here, never inserted.
            systemEventAdapter.updataEvent(event);
        }
        // 由于标题上有隐藏文字与显示，当隐藏的时候样式为无背景，当显示的时候背景需要与标题一致 所以此处使用此种方式反向写法进行点击显示
        actionbar.getRightText().setBackgroundResource(R.drawable.shape_fff53379_24);
        actionbar.getRightText().setEnabled(true);
        // Code 2 is the result the launching screen receives when this one finishes, and it is set
        // after every add or edit reply.
        setResult(2);
        dialogEventAdd.dismiss();
        if (dialogLoading.isAdded()) {
            dialogLoading.dismiss();
        }
    }

    /**
     * presenter返回 事件删除操作 事件对象
     * @param event 事件删除操作 事件对象
     */
    @Override
    public void IndexEventdelReturn(Event event) {
        EventBus.getDefault().post(new Event());
        // The same systemid split as for adding picks which adapter removes the event.
        if ("".equals(event.getSystemid())) {
            userEventAdapter.deleteEvent(event);
        } else {
            systemEventAdapter.deleteEvent(event);
        }
        // 由于标题上有隐藏文字与显示，当隐藏的时候样式为无背景，当显示的时候背景需要与标题一致 所以此处使用此种方式反向写法进行点击显示
        actionbar.getRightText().setBackgroundResource(R.drawable.shape_fff53379_24);
        actionbar.getRightText().setEnabled(true);
        setResult(2);
        // 长按删除时可能从未打开过编辑对话框
        if (dialogEventAdd != null) {
            dialogEventAdd.dismiss();
        }
    }
}
