// Stand-in for the document reader view of the Tencent X5 (TBS) SDK (com.tencent.smtt.sdk), which
// no registry here serves and whose renderer is downloaded at run time. It accepts the office and
// PDF types and shows the opened file's name and size instead of rendering it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    private static final List<String> SUPPORTED_TYPES =
            Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf");

    /**
     * callback receives the reader's actions; this stand-in raises none.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String ext, boolean b) {
        // Answers from the fixed list alone and ignores the flag; in the SDK the answer also
        // depends on its reader plugin being ready.
        return SUPPORTED_TYPES.contains(ext);
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length()));
        removeAllViews();
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Nothing is held open, so there is nothing to release.
     */
    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
