// Stand-in for the pickmedialib library's picker: opens the platform's content picker and turns the
// returned Uris into MediaModels.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private Context context;
    private PickerMediaParameter parameter = new PickerMediaParameter();

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        this.context = context.getApplicationContext();
        this.parameter = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(input.getMimeType());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (input.getMax() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> list = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        list.add(toModel(clip.getItemAt(i).getUri()));
                    }
                }
            } else if (intent.getData() != null) {
                list.add(toModel(intent.getData()));
            }
        }
        int max = Math.max(1, parameter.getMax());
        if (list.size() > max) {
            list = new ArrayList<>(list.subList(0, max));
        }
        if (list.size() < parameter.getMin()) {
            list.clear();
        }
        return new PickerMediaResult(parameter.getRequestCode(), list);
    }

    private MediaModel toModel(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return new MediaModel(file.getName(), file.getPath(), file.length());
        }
        String path = uri.toString();
        String name = uri.getLastPathSegment();
        long size = 0;
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        if (context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.isNull(0) ? path : cursor.getString(0);
                    name = cursor.isNull(1) ? name : cursor.getString(1);
                    size = cursor.getLong(2);
                }
            } catch (RuntimeException e) {
                // The provider lacks these columns or refuses the query: keep the uri string.
            }
        }
        return new MediaModel(name, path, size);
    }
}
