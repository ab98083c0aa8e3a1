/*
 * Runs the account login screen: it checks and signs an account/password login, sends it over
 * Retrofit, then fetches the user profile, stores the session in preferences and closes. Recently
 * used account names are kept most-recent-first as JSON under "namelist", each with its password
 * stored under a key equal to the name, and are offered in a dropdown. A hidden five-tap gesture
 * asks for camera and storage permission and opens a QR scanner, whose scanned text is sent to a
 * second login call. Both login paths go through loginInit and then getUserInfo, which passes the
 * "demo" preference from the login callback to the branch choice.
 */
package com.norravex.bhs.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.LoginAdapter;
import com.norravex.bhs.beans.LoginBeans;
import com.norravex.bhs.beans.LoginPrams;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.ChooseServiceEvent;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyTwoItemClickListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.DeviceUtils;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.SecretKeyUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.widget.MyClickText;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLoginActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_fast_login)
    TextView tvFastLogin;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.userAgreement)
    CheckBox userAgreement;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.im_arrow)
    ImageView imArrow;
    @BindView(R.id.im_delete_name)
    ImageView deleteNameIm;
    @BindView(R.id.im_delete_password)
    ImageView deletePasswordIm;
    @BindView(R.id.layout_password)
    RelativeLayout layoutPassword;
    @BindView(R.id.div)
    LinearLayout div;
    @BindView(R.id.privacyTv)
    TextView privacyTv;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.codeIv)
    ImageView codeIv;

    /**
     * phone and pwd hold the trimmed field values read on the login click; name (below) holds the
     * untrimmed account text captured by getInfo, and that is the value saveUserName records.
     */
    private String phone, pwd;
    private String useName;
    /**
     * Starts false, so the first tap on the eye icon applies masking; each call to showPwd flips
     * it.
     */
    private boolean isShowPWD;
    private UserBeans.DataBean dataBean;
    /**
     * After initData runs, datas and nameList refer to the same list object, so removals made in
     * the popup also change what saveUserName edits and what onDestroy writes back.
     */
    private List<String> datas;
    private List<String> nameList = new ArrayList<>();
    private PopupWindow popupWindow;
    private LoginAdapter adapter;
    private RecyclerView recyclerView;
    private String name;
    /**
     * Request code for the permission request; the listener ignores results carrying any other
     * code.
     */
    private final static int PERMISSION_CAMERA = 1001;
    /**
     * Request code that onActivityResult matches to recognise the scanner's result.
     */
    private int REQUEST_CODE_SCAN = 111;
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Success and failure are handled the same way: both check again whether camera and
            // storage are really granted, open the scanner if so, and otherwise show the settings
            // dialog with the same request code.
            if (requestCode == PERMISSION_CAMERA) {
                if (hasPermiss()) {
                    openZixing();
                } else {
                    AndPermission.defaultSettingDialog(NewLoginActivity.this, PERMISSION_CAMERA).setTitle("权限申请失败").setMessage("我们需要的相机权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！").setPositiveButton("好，去设置").show();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A partial denial still reaches this callback, so hasPermiss decides the outcome
            // rather than the callback that fired.
            if (requestCode == PERMISSION_CAMERA) {
                if (hasPermiss()) {
                    openZixing();
                } else {
                    AndPermission.defaultSettingDialog(NewLoginActivity.this, PERMISSION_CAMERA).setTitle("权限申请失败").setMessage("我们需要的相机权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！").setPositiveButton("好，去设置").show();
                }

            }
        }
    };
    /**
     * Uptime timestamps of the last five taps on the password label, oldest first; used by click5.
     */
    long[] mHits = new long[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        // Binding must come before any use of the annotated view fields, including the localized
        // texts set just below.
        ButterKnife.bind(this);
        setMyIcbText(R.id.password_txt,"a_my_login_tips");
        tvRegister.setText(NowLanguage.getLanguageString("a_my_login_tips1"));
        editName.setHint(NowLanguage.getLanguageString("a_my_login_tips2"));
        editPassword.setHint(NowLanguage.getLanguageString("a_my_login_tips3"));
        forgetPassword.setText(NowLanguage.getLanguageString("a_my_login_tips4"));
        btnLogin.setText(NowLanguage.getLanguageString("a_my_login_tips5"));
        tvFastLogin.setText(NowLanguage.getLanguageString("a_my_login_tips6"));
        setMyIcbText(R.id.tv_company,"a_my_login_tips7");
        // Order matters: initData fills the name and password fields before setListener attaches
        // the watcher, so the stored password isn't wiped by the watcher's clearing step.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        // Clears the push alias and tags on entry, so no previous account stays attached to this
        // device while the login screen is open.
        JPushInterface.deleteAlias(NewLoginActivity.this, 0);
        JPushInterface.cleanTags(NewLoginActivity.this, 1);
        String tips1 = NowLanguage.getLanguageString("a_my_login_tips8");
        String tips2 = NowLanguage.getLanguageString("a_sy_user_agreement2");
        String tips3 = NowLanguage.getLanguageString("a_sy_user_agreement3");
        String tips4 = NowLanguage.getLanguageString("a_sy_user_agreement4");
        // The agreement line is four localized pieces joined together; spans are placed by their
        // lengths. For example, lengths 5, 4, 1 and 4 give span 0 at 5 to 9 and span 1 at 10 to
        // 14.
        String agreementText = tips1 + tips2 + tips3 + tips4;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(agreementText);
        // Marks the second piece with click type 0 and the fourth with type 1; the first and third
        // stay plain text.
        spannableStringBuilder.setSpan(new MyClickText(0), tips1.length(), tips1.length() + tips2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new MyClickText(1), tips1.length() + tips2.length() + tips3.length(), tips1.length() + tips2.length() + tips3.length() + tips4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets clickable spans in a TextView react to taps, and the
        // transparent highlight hides the tap colour.
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTv.setHighlightColor(getResources().getColor(R.color.color_transparent));
        privacyTv.setText(spannableStringBuilder);
    }


    private void initData() {

        // Marks the user as logged out whenever this screen opens; only a successful getUserInfo
        // sets it back to true.
        PrefUtils.getSingleton().set("loginstatus", false);
        // Loads the saved name list into nameList before it is aliased to datas below.
        getUserName();
        editName.setText(PrefUtils.getSingleton().getString("username", ""));
        if (editName.getText().length() > 0) {
            deleteNameIm.setVisibility(View.VISIBLE);
        }
        // Restores the password saved under the last account name, or an empty string if none was
        // stored.
        editPassword.setText(PrefUtils.getSingleton().getString(editName.getText().toString(), ""));
        datas = nameList;
        // The dropdown arrow appears only when more than one name is saved, since a single name is
        // already shown in the field.
        if (datas.size() > 1) {
            imArrow.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    deleteNameIm.setVisibility(View.VISIBLE);
                } else {
                    deleteNameIm.setVisibility(View.GONE);
                }
                // Any change to the account name clears the password, so a password never stays
                // paired with a different account. Callers that set both fields must set the name
                // first.
                editPassword.setText("");
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_fast_login, R.id.forget_password, R.id.btn_login, R.id.tv_register, R.id.im_arrow, R.id.im_delete_name, R.id.im_delete_password, R.id.tv_company,R.id.password_txt,R.id.codeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaving through back stores false under "toshowdilog" before closing.
                PrefUtils.getSingleton().set("toshowdilog", false);
                finish();
                break;
            case R.id.tv_fast_login:
                startActivity(new Intent(this, QuickLoginActivity.class));
                break;
            case R.id.forget_password:
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
            case R.id.btn_login:
                // Validation order: network check first, then getInfo, then empty account, empty
                // password and the agreement box; each failure shows a toast and stops.
                KeyBoardUtils.HideKeyboard(view);
                phone = editName.getText().toString().trim();
                pwd = editPassword.getText().toString().trim();
                if (!DeviceUtils.hasInternet(this)) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_login_tips9"));
                    return;
                }
                // Runs before the empty checks, so name is updated even when validation then
                // fails.
                getInfo();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_login_tips10"));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_login_tips11"));
                    return;
                }
                if (!userAgreement.isChecked()) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_login_tips12"));
                    return;
                }
                // The trimmed values are sent, while saveUserName later records the untrimmed name
                // field.
                login(phone, pwd);
                break;
            case R.id.tv_register:
                Intent intent = new Intent(this, NewResterActivity.class);
                // The "status" extra tells the register screen which mode to use: 0 here, 1 for
                // the company entry below.
                intent.putExtra("status",0);
                startActivity(intent);
                break;
            case R.id.im_arrow:
                showPopWindows();
                break;
            case R.id.im_delete_name:
                editName.setText("");
                editPassword.setText("");
                break;
            case R.id.im_delete_password:
                showPwd();
                break;
            case R.id.tv_company:
                Intent intent1 = new Intent(this, NewResterActivity.class);
                intent1.putExtra("status",1);
                startActivity(intent1);
                break;
            case R.id.password_txt:
                // Five quick taps on the password label open the QR login; see click5.
                click5();
                break;
            case R.id.codeLayout:
                getCode();
                break;


        }
    }

    private void login(final String name, String password) {
        LoginPrams loginPrams = new LoginPrams();
        loginPrams.setAccount(name);
        loginPrams.setPassword(password);
        Map<String, String> map = new HashMap<>();
        map.put("Account", name);
        map.put("Password", password);
        // Clock offset saved from an earlier 10002 response, or 0 if none; the signature depends
        // on it together with the account, password and the sign string resource.
        long l = PrefUtils.getSingleton().getLong("time_out", 0l);
        String secretKeyInfo = SecretKeyUtils.getSecretKeyInfo(map, getString(R.string.sign), l);
        loginPrams.setSign(secretKeyInfo);

        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread, so showLoading can
        // touch views. Results come back on the main thread, and the lifecycle binding drops them
        // once the activity ends.
        RetrofitHelper.getAccountApi().login(loginPrams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoading(NowLanguage.getLanguageString("a_my_login_tips13"));
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                dismiss();
            }
        }).subscribe(new Consumer<LoginBeans>() {
            @Override
            public void accept(LoginBeans loginBeans) throws Exception {
                // Stores "demo" or clears it, because loginInit reads this preference back to
                // decide whether to save the account name.
                if (name.equals("demo")) {
                    PrefUtils.getSingleton().set("demo", name);
                } else {
                    PrefUtils.getSingleton().set("demo", "");
                }
                loginInit(loginBeans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parse failures only show a toast; the screen stays open so the user
                // can retry.
                ToastUtils.show(ErrorUitls.getMessage(throwable));
                dismiss();

            }
        });
    }

    private void loginInit(LoginBeans loginBeans) {
        if (loginBeans.isStatus()) {
            // A successful response carries the session token in data; null becomes an empty
            // string so later reads of Token never see null.
            ConstantUrl.Token = loginBeans.getData() != null ? loginBeans.getData() : "";
            useName = PrefUtils.getSingleton().getString("demo", "");
            // The demo account posts ChooseServiceEvent(1), sets "jimflage" false and skips
            // saveUserName, so it never enters the remembered list.
            if (useName.equals("demo")) {
                PrefUtils.getSingleton().set("jimflage", false);
                EventBus.getDefault().post(new ChooseServiceEvent(1));
            } else {
                saveUserName();
            }
            // The profile is fetched for every successful login, demo or not, and only that
            // request finishes the screen.
            getUserInfo();
        } else {
            // On code 10002 the difference between the server's timestamp and the local clock is
            // kept under "time_out" for the next signature. For example, a server time of
            // 1,000,500 against a local 1,000,000 stores 500.
            if (loginBeans.getCode() == 10002) {
                PrefUtils.getSingleton().set("time_out", loginBeans.getTimestamp() - System.currentTimeMillis());
            }
            ToastUtils.show(loginBeans.getMessage());
        }
    }

    private void getUserInfo() {
        RetrofitHelper.getUserApi().getUserInfoApi().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
            }
        }).subscribe(new Observer<UserBeans>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserBeans userBeans) {
                // The session counts as established only when both the status flag and profile
                // data are present; otherwise only the server message is shown and the screen
                // stays open.
                if (userBeans.isStatus() && userBeans.getData() != null) {
                    dataBean = userBeans.getData();
                    // Stores the token, login flags and the profile as JSON so they persist past
                    // this activity, then updates the in-memory copy through UserBeansUtils.
                    PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
                    PrefUtils.getSingleton().set("AutoLogin", true);
                    PrefUtils.getSingleton().set("isToken", true);
                    PrefUtils.getSingleton().set("loginstatus", true);
                    PrefUtils.getSingleton().set("user_beans", new Gson().toJson(dataBean));
                    UserBeansUtils.getInstance().updateDataBean(dataBean);
                    // Other subscribers learn of the login; setRefresh in this class reacts to the
                    // same event by finishing when this instance is registered.
                    EventBus.getDefault().post(new RefreshLoginEvent());
                    StatService.setUserId(NewLoginActivity.this, dataBean.getId());
                    finish();
                } else {
                    ToastUtils.show(userBeans.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(ErrorUitls.getMessage(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void requestPermissionsLocation() {
        // Asks for camera and storage together under PERMISSION_CAMERA; results go to
        // permissionListener.
        AndPermission.with(this)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .requestCode(PERMISSION_CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // The rationale dialog is shown only while one of the two permissions is
                        // still missing.
                        if (!hasPermiss()) {
                            AndPermission.rationaleDialog(NewLoginActivity.this, rationale).show();
                        }
                    }
                })
                .start();
    }

    private boolean hasPermiss() {
        return AndPermission.hasPermission(this, Permission.CAMERA) && AndPermission.hasPermission(this, Permission.STORAGE);
    }

    private void openZixing() {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        // The scanner is started with its beep turned off; the result comes back through
        // onActivityResult under REQUEST_CODE_SCAN.
        config.setPlayBeep(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (null != data) {
                // The scanned text is used directly as the account id for the QR login call.
                String result = data.getStringExtra("codedContent");
                String accountId = result;
                loginWithZixing(accountId);
            }
        }
    }

    private void loginWithZixing(String accountId) {
        RetrofitHelper.getAccountApi().login(accountId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoading("登录中...");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                dismiss();
            }
        }).subscribe(new Consumer<LoginBeans>() {
            @Override
            public void accept(LoginBeans loginBeans) throws Exception {
                // Status is checked here and again in loginInit. Clearing "demo" first makes
                // loginInit take the branch that calls saveUserName.
                if (loginBeans.isStatus()) {
                    PrefUtils.getSingleton().set("demo", "");
                    loginInit(loginBeans);
                } else {
                    ToastUtils.show(loginBeans.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.show(ErrorUitls.getMessage(throwable));
                dismiss();

            }
        });
    }

    private void showPopWindows() {
        // The popup and adapter are built once and reused, so later opens show the same datas list
        // with any removals already applied.
        if (popupWindow == null) {
            final View view = LayoutInflater.from(this).inflate(R.layout.login_pop, null);
            popupWindow = new PopupWindow(view);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new LoginAdapter(this, datas);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new OnRecyTwoItemClickListener() {
                @Override
                public void onItemViewClick(int position) {
                    // Deleting an entry removes it from the shared list. The range notification
                    // makes the rows below refresh their positions so later clicks index the right
                    // items. The removal reaches preferences when onDestroy saves datas.
                    datas.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, datas.size() - position);

                }

                @Override
                public void onItemClick(int position) {
                    // The name is set first because its watcher clears the password, and then the
                    // stored password for that name is filled in.
                    editName.setText(datas.get(position));
                    editPassword.setText(PrefUtils.getSingleton().getString(datas.get(position), ""));
                    popupWindow.dismiss();
                }
            });
            //设置弹窗动画
            popupWindow.setAnimationStyle(R.style.AnimTopRight);
            // Focusable and outside-touchable with a transparent background drawable, so a tap
            // outside the popup dismisses it.
            popupWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setOutsideTouchable(true);
        }
        // Drops the list down below the div layout.
        popupWindow.showAsDropDown(div);
    }

    private void getInfo() {
        name = editName.getText().toString();
    }

    private void getUserName() {
        // Returns early if nothing is stored, leaving nameList as its initial empty list;
        // otherwise the JSON array replaces it.
        String nameGson = PrefUtils.getSingleton().getString("namelist");
        if (TextUtils.isEmpty(nameGson)) {
            return;
        }
        Gson gson = new Gson();
        nameList = gson.fromJson(nameGson, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    private void saveUserName() {
        // Nothing is recorded when the captured name is empty.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        try {
            // Keeps names most recent first. A new name goes to the front, and when the list holds
            // exactly five the last one is dropped first: [a,b,c,d,e] plus f becomes [f,a,b,c,d].
            // A name already present is removed wherever it occurs and put back at the front:
            // [a,b,c] with b becomes [b,a,c]. An empty list just receives the name.
            if (nameList.size() > 0) {
                if (!nameList.contains(name)) {
                    if (nameList.size() == 5) {
                        nameList.remove(4);
                    }
                    nameList.add(0, name);
                } else {
                    Iterator<String> iterator = nameList.iterator();
                    while (iterator.hasNext()) {
                        String nameItem = iterator.next();
                        if (nameItem.equals(name)) {
                            iterator.remove();
                        }
                    }
                    nameList.add(0, name);
                }
            } else {
                nameList.add(name);
            }
        } catch (Exception ex) {
            Log.d("CXB", ex + "");
        }
        Gson gson = new Gson();
        String nameGson = gson.toJson(nameList);
        PrefUtils.getSingleton().set("namelist", nameGson);
        // Records the last account, which initData puts back in the name field, and that account's
        // password under its own name as key.
        PrefUtils.getSingleton().set("username", name);
        PrefUtils.getSingleton().set(name, editPassword.getText().toString());
    }

    private void deteleUserName() {
        Gson gson = new Gson();
        // Writes datas back so deletions made in the dropdown persist; since datas is the same
        // list as nameList, this also keeps entries saveUserName added.
        String nameGson = gson.toJson(datas);
        PrefUtils.getSingleton().set("namelist", nameGson);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deteleUserName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(RefreshLoginEvent event) {
        finish();
    }

    private void showPwd() {
        // Each tap flips between plain and masked text, with the icon to match. The cursor then
        // goes to the end, since changing the transformation method would otherwise move it.
        if (isShowPWD) {
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            deletePasswordIm.setImageResource(R.mipmap.icon_visible);
        } else {
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            deletePasswordIm.setImageResource(R.mipmap.icon_invisible);
        }
        isShowPWD = !isShowPWD;
        editPassword.setSelection(editPassword.getText().length());
    }

    public void click5() {
        // Shifts the timestamps left and appends the current tap. The request fires when the
        // oldest of the last five taps is within 3000 ms: taps at 0, 500, 1000, 1500 and 2000 give
        // 0 ≥ 2000 − 3000, so it triggers. The array is not reset afterwards, so a sixth quick tap
        // triggers again.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //左移后记录本次点击时间，5次点击在3秒内则申请相机权限
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - 3000)) {
            requestPermissionsLocation();
        }
    }

    private void getCode() {


    }


}
