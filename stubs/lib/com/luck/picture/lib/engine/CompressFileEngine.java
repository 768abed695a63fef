/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: compresses the
 * picked pictures before they are returned. For each source the engine calls call.onCallback once,
 * with the source's uri string and the compressed file's path (null: keep the original).
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface CompressFileEngine {

    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
