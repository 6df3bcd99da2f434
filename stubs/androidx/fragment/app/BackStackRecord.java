package androidx.fragment.app;

import java.util.ArrayList;

// Stand-in for androidx.fragment (FragmentTransaction): ops run when committed.
public class BackStackRecord {
    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    // op 1 add, 2 replace; containerId 0 shows a dialog fragment as a dialog
    public final void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Object[]{containerId, fragment, tag, op});
    }

    // commit: runs at once on the main thread, else on the main looper
    public final void commitInternal(boolean allowStateLoss) {
        // allowStateLoss is ignored; the library's plain commit throws once state has been saved,
        // and only the state-loss variant goes ahead.
        manager.enqueue(() -> {
            for (Object[] op : ops) {
                int id = (Integer) op[0];
                if ((Integer) op[3] == 2) {
                    for (Fragment f : manager.added) {
                        if (f.cid == id) manager.remove(f);
                    }
                }
                manager.add((Fragment) op[1], manager.container(id), (String) op[2]);
            }
        });
    }
}
