/*
 * ArrayAdapter over the discovered services that shows each one as a single-line platform row with
 * the service's name.
 */
package com.welterex.nanotelprompterremote;

import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Device list of the connecting dialog: one row per found service, showing its name.
 */
public final class DeviceAdapter extends ArrayAdapter<NsdServiceInfo> {

    public DeviceAdapter(Context context, int resource, ArrayList<NsdServiceInfo> devices) {
        super(context, resource, devices);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the cast assumes rows are the TextViews this method
        // inflates.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Only the name is shown, so two services with the same name look alike.
        row.setText(getItem(position).getServiceName());
        return row;
    }
}
