package com.evdelix.tiktik_fenil06.india.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.india.utils.MyUtils;
import com.evdelix.tiktik_fenil06.india.utils.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Status saver: lists the statuses WhatsApp keeps on external storage; a tap saves a copy into the
 * app's video folder.
 */
public class WhatsappActivity extends AppCompatActivity {

    /**
     * WhatsApp's status folders, before and since Android 11, under external storage.
     */
    private static final String[] STATUS_FOLDERS = {
            "WhatsApp/Media/.Statuses",
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
    };
    private ListView statusList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        statusList = findViewById(R.id.status_list);
        statusList.setEmptyView(findViewById(R.id.no_status));
        new PermissionUtils(this);
        PermissionUtils.checkPermissionsGranted();
    }

    /**
     * Lists again on every return, so the statuses show once storage access is granted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<File> statuses = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (String folder : STATUS_FOLDERS) {
            File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // .nomedia and other hidden files are no statuses
                if (file.isFile() && !file.getName().startsWith(".")) {
                    statuses.add(file);
                    names.add(file.getName());
                }
            }
        }
        statusList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        statusList.setOnItemClickListener((parent, view, position, id) -> {
            File status = statuses.get(position);
            try (InputStream in = new FileInputStream(status)) {
                MyUtils.saveToVideoFolder(this, in, status.getName());
                Toast.makeText(this, R.string.status_saved, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
