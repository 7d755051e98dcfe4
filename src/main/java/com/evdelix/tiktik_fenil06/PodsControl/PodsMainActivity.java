/*
 * Shows the names of this phone's bonded Bluetooth devices in a list, but only after two checks in
 * onCreate. If coarse location is not granted, it hands over to IntroActivity. If there is no
 * adapter or Bluetooth is off, it hands over to NoBTActivity. Each check that fails ends onCreate
 * before the layout is set.
 */
package com.evdelix.tiktik_fenil06.PodsControl;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evdelix.tiktik_fenil06.R;

import java.util.ArrayList;

/**
 * Lists the paired Bluetooth devices by name. Without the location grant it sends the user to
 * IntroActivity, and with Bluetooth off or absent to NoBTActivity.
 */
public class PodsMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, IntroActivity.class));
            // finish and return keep this screen off the back stack. They also stop onCreate
            // before setContentView, so the findViewById calls below run only once both checks
            // pass.
            finish();
            return;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            startActivity(new Intent(this, NoBTActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_pods_main);
        ArrayList<String> names = new ArrayList<>();
        // The bonded set is read once, at creation, so devices paired later appear only after the
        // screen is created again.
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            names.add(device.getName());
        }
        ListView devices = findViewById(R.id.devices);
        // With no bonded devices the list is empty and the no_devices view shows in its place.
        devices.setEmptyView(findViewById(R.id.no_devices));
        devices.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
