/*
 * General settings screen. onCreateView builds a fresh SettingsStore for the activity, then wires
 * a list of layout previews, a navigation menu, a font size seek bar, two spinners for volume key
 * actions and a vibration checkbox. Stored values are applied to the widgets before their
 * listeners are attached. Each listener writes its change back into the store and saves it.
 */
package app.colorsettings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.color.DynamicColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.R;

public class SettingsFragment extends Fragment implements F0.b_2 {
    /**
     * Order defines adapter positions, so LayoutChoiceHolder stores layoutIds[position].
     * Reordering changes which layout a card selects.
     */
    public static final int[] layoutIds;
    public AppCompatSpinner firstSpinner;
    public AppCompatSpinner secondSpinner;
    public LayoutChoiceAdapter layoutAdapter;
    public View rootView;
    public CheckBox checkBox;
    public RecyclerView recyclerView;
    public SeekBar seekBar;
    public HomeActivity activity;

    @Override
    public void onNavigationItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.nav_issue_or_feature:{
                // A SENDTO intent with a mailto URI, wrapped in a chooser, so only email apps are
                // offered.
                Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@vendor.example", null));
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Nano Teleprompter Remote");
                Intent i = Intent.createChooser(emailIntent, "Send email...");
                this.startActivity(i);
                break;
            }
            case R.id.nav_theme: {
                String title = this.getString(R.string.dialog_change_theme);
                String decoSumm = this.getString(R.string.dark_theme_deco_summary);
                String decoDarkBtn = this.getString(R.string.dark_theme_deco);
                String dayNightLabel = this.getString(R.string.switch_day_to_night_theme);
                // Option 1 takes ThemeChangeListener's default branch, which stores SELECTED_THEME
                // 1; option 0 stores 2.
                ThemeChangeListener positiveListener = new ThemeChangeListener(this, 1);
                ThemeChangeListener negativeListener = new ThemeChangeListener(this, 0);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.getContext());
                AlertController.AlertParams p = builder.P;
                p.mTitle = title;
                p.mMessage = decoSumm;
                p.mPositiveButtonText = decoDarkBtn;
                p.mPositiveButtonListener = positiveListener;
                p.mNegativeButtonText = dayNightLabel;
                p.mNegativeButtonListener = negativeListener;
                androidx.fragment.app.j_2 callback = new androidx.fragment.app.j_2(1, this);
                p.mOnCancelListener = callback;
                builder.create().show();
                break;
            }
            case R.id.nav_tutorial:{
                HomeActivity home = (HomeActivity)this.getActivity();
                home.showTutorial();
                break;
            }
            case R.id.nav_privacy:{
                Intent browse = new Intent("android.intent.action.VIEW");
                Uri uri = Uri.parse("https://vendor.example/privacy.html");
                browse.setData(uri);
                this.startActivity(browse);
                break;
            }
        }
    }

    static {
        layoutIds = new int[]{
                R.layout.layout_a,
                R.layout.remote_joystick_fragment,
                R.layout.edit_fragment,
                R.layout.layout_d,
                R.layout.layout_e
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The context must be a HomeActivity. A new SettingsStore replaces the activity's settings
        // each time this view is created, and everything below reads from that new store.
        HomeActivity homeActivity = (HomeActivity) getContext();
        this.activity = homeActivity;
        homeActivity.settings = new SettingsStore(this.activity);
        SettingsFragment fragment = this;
        // The adapter gets the same static layoutIds array that LayoutChoiceHolder indexes on
        // click.
        LayoutChoiceAdapter layoutChoiceAdapter = new LayoutChoiceAdapter(this.getActivity(), SettingsFragment.layoutIds, this);
        fragment.layoutAdapter = layoutChoiceAdapter;
        Context context = inflater.getContext();
        int themeRes = ((HomeActivity) fragment.getActivity()).currentTheme;
        // Applies the activity's currentTheme to the inflater's context before the clone below, so
        // the inflated views use that theme.
        context.setTheme(themeRes);
        LayoutInflater themedInflater = inflater.cloneInContext(DynamicColors.wrapContextIfAvailable(fragment.getActivity()));
        View root = fragment.rootView = themedInflater.inflate(R.layout.fragment_settings, container, false);
        RecyclerView recyclerForLayouts = root.findViewById(R.id.recyclerForLayouts);
        fragment.recyclerView = recyclerForLayouts;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        linearLayoutManager.j1(0);
        recyclerForLayouts.setLayoutManager(linearLayoutManager);
        recyclerForLayouts.setAdapter(layoutAdapter);

        View root2 = fragment.rootView;
        NavigationView navigationView = root2.findViewById(R.id.action_nav_view);
        navigationView.setNavigationItemSelectedListener(new O.d_2(fragment));

        View root3 = fragment.rootView;
        SeekBar fontSizeSeekbar = root3.findViewById(R.id.seekBar);
        fragment.seekBar = fontSizeSeekbar;
        View root4 = fragment.rootView;
        TextView previewText = root4.findViewById(R.id.previewText);
        HomeActivity activity1 = fragment.activity;
        SettingsStore settings = activity1.settings;
        // Set before the listener is attached, so restoring the saved size does not call save or
        // update the preview text.
        fontSizeSeekbar.setProgress(settings.fontSize);
        FontSizeListener fontSizeListener = new FontSizeListener(fragment, previewText);
        fontSizeSeekbar.setOnSeekBarChangeListener(fontSizeListener);

        View root5 = fragment.rootView;
        AppCompatSpinner spinnerField = root5.findViewById(R.id.rewindSpinner);
        fragment.firstSpinner = spinnerField;
        View root6 = fragment.rootView;
        AppCompatSpinner spinnerSpeed = root6.findViewById(R.id.FFSpinner);
        fragment.secondSpinner = spinnerSpeed;

        HomeActivity homeActivity1 = fragment.activity;
        SettingsStore settings2 = homeActivity1.settings;
        int firstVal = settings2.volumeDownAction;
        // Selections are restored before the spinners get their listeners below, so restoring does
        // not go through SpinnerSelectionListener.
        spinnerField.setSelection(firstVal);

        HomeActivity homeActivity2 = fragment.activity;
        SettingsStore settings3 = homeActivity2.settings;
        int secondVal = settings3.volumeUpAction;
        spinnerSpeed.setSelection(secondVal);

        View root7 = fragment.rootView;
        CheckBox highlightCheck = root7.findViewById(R.id.solidCheckBox);
        fragment.checkBox = highlightCheck;
        HomeActivity homeActivity3 = fragment.activity;
        SettingsStore settings4 = homeActivity3.settings;
        boolean checkbox = settings4.vibrationDisabled;
        // Restored before its listener is attached, so this setChecked does not trigger a save.
        highlightCheck.setChecked(checkbox);

        // Kind 6 falls to the default branch. That branch casts to SettingsFragment and stores
        // vibrationDisabled.
        SettingsCheckedChangeListener checkStateListener = new SettingsCheckedChangeListener(6, fragment);
        highlightCheck.setOnCheckedChangeListener(checkStateListener);
        // Listener 0 writes volumeDownAction from rewindSpinner; listener 1 writes volumeUpAction
        // from FFSpinner.
        SpinnerSelectionListener spSel1 = new SpinnerSelectionListener(this, 0);
        spinnerField.setOnItemSelectedListener(spSel1);
        SpinnerSelectionListener spSel2 = new SpinnerSelectionListener(this, 1);
        spinnerSpeed.setOnItemSelectedListener(spSel2);

        return fragment.rootView;
    }
}
