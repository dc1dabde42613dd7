package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import learn.english.words.activity.LoginActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;

/**
 * Result of the login request: on an answer the account is stored as logged in, with its UserInfo row, and the
 * home screen opens; on an error the login button comes back.
 */
public final class LoginSubscriber implements Observer<Object> {
    public final LoginActivity activity;

    public LoginSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        String account = activity.accountInput.getText().toString();
        ArgsUtils.saveAccount(activity, account);
        // The account stands as the guide leaves a new one (WorkerTask 24): with its own UserInfo row.
        new Thread(() -> {
            UserInfoDao userInfoDao = DataBaseSingleton.getInstance(activity).userInfoDao();
            if (userInfoDao.getDataByName(account) == null) {
                UserInfo userInfo = new UserInfo();
                userInfo.setAccount(account);
                userInfo.setNowSchoolmate("Pete");
                userInfo.setSchoolmate("Pete/");
                userInfo.setNowBubble("Default");
                userInfo.setBubble("Default/");
                userInfoDao.insertData(userInfo);
            }
            activity.runOnUiThread(() -> {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            });
        }).start();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.loadingBar.setVisibility(View.GONE);
        activity.loginButton.setVisibility(View.VISIBLE);
        Toast.makeText(activity, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
