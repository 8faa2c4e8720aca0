/*
 * Displays a local document file, named by the "path" extra, inside a reader view added to the
 * layout. It makes a scratch directory under external storage for the reader, asks the reader
 * whether it can open the file's extension, and then either opens the file or closes the screen.
 * onDestroy stops the reader.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.TbsReaderView;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.activity.BaseTitleActivity;
import com.alvetro.reviewdatalibrary.databinding.DocumentViewActivityBinding;

import java.io.File;

public class DocumentViewActivity extends BaseTitleActivity<DocumentViewActivityBinding> {
    TbsReaderView readerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMyContentView(R.layout.activity_document_view);

        String fPath =getIntent().getStringExtra("path");
        readerView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        binding.linearReader.addView(readerView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        File mFile = new File(fPath);
        // Config.workDir is appended directly to the storage root, so any path separators must
        // come from it.
        File tempFile = new File(Environment.getExternalStorageDirectory() +
                Config.workDir + "TbsReaderTemp");
        if (!tempFile.exists()){
            // mkdir creates only the last directory level; it does nothing if the parent is
            // missing.
            tempFile.mkdir();
        }
        Bundle mbundle = new Bundle();
        mbundle.putString("filePath", fPath);
        mbundle.putString("tempPath", tempFile.getAbsolutePath());
        // preOpen is given just the extension, e.g. "pdf"; a false result closes the screen
        // instead of opening.
        boolean result = readerView.preOpen(getFileType(mFile.toString()), false);
        if (result){
            readerView.openFile(mbundle);
        }
        else{
            finishActivityWithAnimation();
        }
    }

    // 根据文件路径获取文档后缀名；
    private String getFileType(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // The extension is the text after the last dot in the whole path, e.g. "a/notes.tar.gz"
        // gives "gz"; a path with no dot gives "".
        int i = filePath.lastIndexOf('.');
        if (i <= -1) {
            return "";
        }
        return filePath.substring(i + 1);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    public void setDataBinding() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The reader view is stopped once the activity has been destroyed.
        readerView.onStop();
    }
}
