package com.ixralin.life.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.AppInfo;
import com.ixralin.life.utils.MD5Util;
import com.ixralin.life.utils.Preferences;

import java.util.List;

import rx.Observable;

/**
 * HTTP请求 接口参数列表
 */
public class API {

    // 首页 注册
    public static String INDEXREGISTER = "Index/register";
    // 首页 登录
    public static String INDEXLOGIN = "Index/login";
    // 首页 检测是否存在
    public static String INDEXCHECKTEL = "Index/checktel";
    // 首页 忘记密码
    public static String INDEXFORGET = "Index/forget";
    // 首页 发送验证码
    public static String INDEXSENDCODE = "Index/sendcode";

    // 用户 修改用户信息
    public static String USEREDITUSER = "User/edituser";
    // 用户 随机选取用户名
    public static String USERRANDOMNAME = "User/randomname";
    // 用户 新用户名被使用情况
    public static String USERUSEDNAME = "User/usedname";

    // 首页 事件列表
    public static String INDEXEVENTLIST = "Index/eventlist";
    // 首页 添加事件
    public static String INDEXADDEVENT = "Index/addevent";
    // 首页 事件封面
    public static String INDEXEVENTIMG = "Index/eventimg";
    // 首页 用户删除事件
    public static String INDEXEVENTDEL = "Index/eventdel";
    // 首页 筛选条件音乐接口
    public static String INDEXMUSIC = "Index/music";
    // 首页 到现在
    public static String INDEXNOW = "Index/now";
    // 用户 用户信息
    public static String USERUSERINFO = "User/userinfo";
    // 首页 人生事件点赞
    public static String INDEXRENSHENG = "Index/rensheng";
    // 首页 人生事件删除
    public static String INDEXRSEVENTDEL = "Index/rseventdel";
    // 首页 将事件置顶列表中的事件置顶
    public static String INDEXTOP = "Index/top";
    // 首页 取消置顶
    public static String INDEXCANCELTOP = "Index/canceltop";
    // 用户 用户反馈
    public static String USERFEEDBACK = "User/feedback";
    // 首页 添加人生事件
    public static String INDEXADDDYNAMIC = "Index/adddynamic";
    // 首页 举报接口
    public static String INDEXREPORT = "Index/report";
    // 首页 单个星光
    public static String INDEXEVENT = "Index/event";
    // 首页 编辑事件获取星光
    public static String INDEXXGLIST = "Index/xglist";
    // 首页 发现页面
    public static String INDEXXGVIEW = "Index/xgview";
    // 首页 游客进入时的星光
    public static String INDEXGUESTLIST = "Index/guestlist";
    // 首页 最新 太阳点赞
    public static String USERXGLIKE = "User/xglike";
    // 首页 最新 太阳评论
    public static String USERXGCOMMENT = "User/xgcomment";
    // 首页 加入事件
    public static String INDEXADDJOIN = "Index/addjoin";
    // 首页 发现页面 关注/不关注
    public static String USERJOINEVENT = "User/joinevent";
    // 用户 用户的黑名单
    public static String USERBLACKLIST = "User/blacklist";
    // 用户 拉黑
    public static String USERADDBLACK = "User/addblack";
    // 用户 拉黑后取消操作
    public static String USERBLACKDEL = "User/blackdel";
    // 用户 个人设置修改手机 检查旧手机
    public static String USEROLDTELCHECK = "User/oldtelcheck";
    // 用户 个人设置修改手机 检查新手机
    public static String USERNEWTELCHECK = "User/newtelcheck";
    // 首页 用户私信
    public static String INDEXMESSAGE = "Index/message";
    // 首页 系统通知
    public static String INDEXSYSMESSAGE = "Index/sysmessage";
    // 首页 星海
    public static String INDEXXINGHAI = "Index/xinghai";
    // 首页 探索
    public static String INDEXTANSUO = "Index/tansuo";
    // 首页 点击星光换一批
    public static String INDEXXGSORT = "Index/xgsort";
    // 首页 点击换一批星光时，更换事件
    public static String INDEXEVENTSORT = "Index/eventsort";
    // 首页 单个话题
    public static String INDEXTOPICVIEW = "Index/topicview";
    // 首页 添加评论
    public static String INDEXADDCOMMENT = "Index/addcomment";
    // 首页 单个星光点赞
    public static String INDEXXGLIKE = "Index/xglike";
    // 首页 上传图片
    public static String INDEXUPLOADIMG = "Index/uploadimg";
    // 首页 话题广场
    public static String INDEXTOPICLIST = "Index/topiclist";
    // 首页 公共资源列表
    public static String INDEXPUBLICINFO = "Index/publicinfo";
    // 首页 是否通过认证
    public static String INDEXVERIFICATION = "Index/verification";
    // 首页 设置里的关于事件
    public static String INDEXSETEVENT = "Index/setevent";
    // 首页 举报类型
    public static String INDEXREPORTTYPE = "Index/reporttype";
    // 首页 删除星光
    public static String INDEXXGDEL = "Index/xgdel";
    // 首页 作者删除评论
    public static String INDEXCOMMENTDEL = "Index/commentdel";
    // 首页 太阳忽略操作
    public static String INDEXIGNORE = "Index/ignore";
    // 首页 获取用户个人首页信息
    public static String INDEXINFORMATION = "Index/information";
    // 首页 获取聊天列表
    public static String INDEXCHATLIST = "Index/chatlist";
    // 首页 开始聊天
    public static String INDEXCHAT = "Index/chat";
    // 首页 我的太阳列表
    public static String INDEXMYXGLIST = "Index/myxglist";
    // 首页 更多事件列表
    public static String INDEXMOREEVENT = "Index/moreevent";
    // 首页 查看更多星光
    public static String INDEXXGMORE = "Index/xgmore";
    // 首页 查看最近访问星光
    public static String INDEXXGLATELYMORE = "Index/xglatelymore";

    /**
     * Base parameters for requests that carry no user identity, such as phone check or password
     * reset; every request also gets time and hash added in buildRequest.
     */
    public static HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("apptype", AppInfo.getApptype());
        params.put("version", AppInfo.getVersion());
        params.put("channel", AppInfo.getChannel());
        return params;
    }

    /**
     * Same base parameters as getParams plus uid and token, each added only when set: uid is
     * skipped when 0 and token when empty, so a guest request goes out without them.
     */
    public static HttpParams getUserParams() {
        HttpParams params = new HttpParams();
        if (Preferences.getInstance().getUid() != 0) {
            params.put("uid", Preferences.getInstance().getUid());
        }
        if (!"".equals(Preferences.getInstance().getToken())) {
            params.put("token", Preferences.getInstance().getToken());
        }
        params.put("apptype", AppInfo.getApptype());
        params.put("version", AppInfo.getVersion());
        params.put("channel", AppInfo.getChannel());
        return params;
    }

    /**
     * Adds a time stamp in seconds, then signs the whole parameter set with a hash before posting
     * to Config.API_URL plus the api path.
     */
    public static PostRequest buildRequest(HttpParams paramsData, String api) {
        // The time is put before hashing so it is part of the signed values; adding any parameter
        // after this call leaves it out of the hash.
        paramsData.put("time", System.currentTimeMillis() / 1000);
        // Keys are sorted so the concatenation order does not depend on map order; only the first
        // value of each key is used, so a key holding several values is signed by its first one
        // alone.
        Observable.from(paramsData.urlParamsMap.keySet())
                .sorted()
                .map(s -> paramsData.urlParamsMap.get(s).get(0))
                .toList()
                .subscribe(s -> buildParams(paramsData, s));
        return OkGo.post(Config.API_URL + api)
                .params(paramsData);
    }

    /**
     * Joins the sorted values with Config.API_KEY appended last and stores the result of
     * MD5Util.generate as "hash". For values "1", "a" the string passed in is "1a" followed by the key.
     */
    private static void buildParams(HttpParams paramsData, List<String> value) {
        StringBuilder temp = new StringBuilder();
        // The key is appended to the list for the hash input only; it is never put into the
        // request parameters.
        value.add(Config.API_KEY);
        for (String str : value) {
            temp.append(str);
        }
        paramsData.put("hash", MD5Util.generate(temp.toString()));
    }
}
