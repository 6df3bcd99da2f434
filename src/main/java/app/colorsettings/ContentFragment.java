/*
 * Host page whose view holds a child_fragment_container. It fills that container with a panel
 * picked from the layout id saved in the activity's settings. showContentFragment runs once the
 * view exists, and it runs again whenever a layout card is chosen in the settings list.
 */
package app.colorsettings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.color.DynamicColors;

import com.welterex.nanotelprompterremote.HomeActivity;
import com.welterex.nanotelprompterremote.R;

public class ContentFragment extends Fragment {
    public Fragment childFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.showContentFragment();
    }

    public void showContentFragment() {
        // selectedLayout holds a layout resource id, not a list index, which is why the cases
        // compare against R.layout constants.
        int selectedLayout = ((HomeActivity) this.getActivity()).settings.selectedLayout;
        Fragment frag = null;
        switch (selectedLayout) {
            // These three layouts share one fragment class, which gets the chosen id under
            // SELECTED_LAYOUT to tell them apart.
            case R.layout.remote_joystick_fragment:
            case R.layout.layout_d:
            case R.layout.layout_e: {
                frag = new SpeedTimeFragment();
                Bundle args = new Bundle();
                args.putInt("SELECTED_LAYOUT", selectedLayout);
                frag.setArguments(args);
                break;
            }
            case R.layout.edit_fragment: {
                frag = new ControlsFragment();
                break;
            }
            // Covers layout_a and any id not listed above.
            default: {
                frag = new FloatingLayoutPanel();
                break;
            }
        }
        this.childFragment = frag;
        FragmentManager fmg = this.getChildFragmentManager();
        // Throws NullPointerException here if getChildFragmentManager() returned null, before any
        // transaction is built.
        fmg.getClass();
        // Builds the transaction by hand on the child fragment manager and commits it into
        // child_fragment_container.
        BackStackRecord frgTransaction = new BackStackRecord(fmg);
        frgTransaction.doAddOp(R.id.child_fragment_container, this.childFragment, null, 2);
        frgTransaction.commitInternal(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflates through a clone of the inflater bound to a DynamicColors-wrapped context, so
        // the view picks up dynamic colors where the platform offers them.
        Context context = DynamicColors.wrapContextIfAvailable(this.getActivity());
        inflater = inflater.cloneInContext(context);
        View view = inflater.inflate(R.layout.content_fragment, container, false);
        return view;
    }
}
