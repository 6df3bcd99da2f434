/*
 * Theme dialog button handler. It stores a SELECTED_THEME value in the "THEME" preferences, sets
 * the activity theme and relaunches the app's launch activity. Option 0 stores 2, and any other
 * option stores 1.
 */
package app.colorsettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.welterex.nanotelprompterremote.R;

public final class ThemeChangeListener implements DialogInterface.OnClickListener {
    public final int option;
    public final SettingsFragment fragment;

    public ThemeChangeListener(SettingsFragment fragment, int option) {
        super();
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(this.option) {
            case 0: {
                // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the relaunched activity
                // can read the new value.
                SharedPreferences.Editor edit = this.fragment.getContext().getSharedPreferences("THEME", 0).edit();
                edit.putInt("SELECTED_THEME", 2);
                edit.commit();
                this.fragment.getActivity().setTheme(R.style.AppThemeDark);
                PackageManager pm = this.fragment.getActivity().getPackageManager();
                String pkgName = this.fragment.getActivity().getPackageName();
                Intent restartI = pm.getLaunchIntentForPackage(pkgName);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so if the launch activity is already
                // in the task, the activities above it are cleared.
                restartI.addFlags(67108864);
                this.fragment.startActivity(restartI);
                return;
            }
            default: {
                // Same steps as option 0 except the stored value. The package manager and name
                // come from getContext instead of getActivity.
                SharedPreferences.Editor edit2 = this.fragment.getContext().getSharedPreferences("THEME", 0).edit();
                edit2.putInt("SELECTED_THEME", 1);
                edit2.commit();
                this.fragment.getActivity().setTheme(R.style.AppThemeDark);
                PackageManager pm2 = this.fragment.getContext().getPackageManager();
                String pkgName2 = this.fragment.getContext().getPackageName();
                Intent restartI2 = pm2.getLaunchIntentForPackage(pkgName2);
                restartI2.addFlags(67108864);
                this.fragment.startActivity(restartI2);
                return;
            }
        }
    }
}
