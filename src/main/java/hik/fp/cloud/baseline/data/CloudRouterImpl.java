/*
 * Implements the router's FragmentProvider contract for this module: the host gets a fresh
 * MineFragment to embed, and can open the sign-up screen with a request code of its choice.
 */
package hik.fp.cloud.baseline.data;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.hikvision.fp.cloud.router.FragmentProvider;

import hik.fp.cloud.baseline.account.signup.SignUpActivity;
import hik.fp.cloud.baseline.mine.MineFragment;

/**
 * @description: 提供MineFragment及注册页跳转
 */
public class CloudRouterImpl implements FragmentProvider {

    @Override public Fragment createFragment() {
        return MineFragment.newInstance();
    }

    /**
     * requestCode is handed unchanged to SignUpActivity.start.
     */
    @Override public void launchActivity(Activity activity, int requestCode) {
        SignUpActivity.start(activity, requestCode);
    }
}
