/*
 * Lets the user pick a local document, choose a subject from a list fetched for the stored school
 * id, mark it as a test or a note, and send it to the server. initView sets the radio button from
 * the intent's flag and attaches the subject adapter, which initData then fills from the server.
 * The radio group and spinner listeners keep flag and selectedSubjectIndex current.
 * onSelectFileClick launches a system picker whose result reaches onActivityResult, which checks
 * the extension and the file before setting uploadFile and filling in the name field.
 * onUploadClick validates the name, subject and file, then calls the upload method that matches
 * flag.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.tencent.bugly.crashreport.CrashReport;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.activity.BaseActivity;
import com.alvetro.reviewdatalibrary.base.adapter.BaseListAdapter;
import com.alvetro.reviewdatalibrary.base.adapter.viewholder.BaseViewHolder;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.base.util.UriUtil;
import com.alvetro.reviewdatalibrary.bean.Document;
import com.alvetro.reviewdatalibrary.bean.Subject;
import com.alvetro.reviewdatalibrary.databinding.UploadActivityBinding;
import com.alvetro.reviewdatalibrary.fragment.TestOrNoteFragment;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.SubjectListResponseData;

import java.io.File;

public class UploadActivity extends BaseActivity<UploadActivityBinding> {

    /**
     * Passed to startActivityForResult in onSelectFileClick and compared against in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_DOCUMENT_SELECT = 123;

    SharedPreferences preference;

    /**
     * Set only when the picked path has a supported extension and points at an existing regular
     * file; null means no file is chosen, which onUploadClick rejects.
     */
    File uploadFile = null;
    /**
     * Spinner position of the chosen subject, used as the index into adapterSubjectList; it stays
     * -1 until the spinner reports a selection, and onUploadClick refuses to upload while it is
     * negative.
     */
    int selectedSubjectIndex = -1;
    BaseListAdapter<Subject> adapterSubjectList;

    /**
     * Holds TestOrNoteFragment.FLAG_TEST or FLAG_NOTE and decides whether onUploadClick calls
     * uploadPaper or uploadNote.
     */
    int flag;
    /**
     * Created in initData and bound to the layout in setDataBinding. It is true from an upload
     * click until a check fails or the request errors, and onBackPressed ignores back while it is
     * true.
     */
    ObservableBoolean isUploading;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMyContentView(R.layout.activity_upload);

        // The same preferences file WelcomeActivity uses; here only schoolId is read.
        preference = getSharedPreferences(Config.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // If the extra is missing the flag defaults to test, so the test radio is checked unless
        // the caller asked for notes.
        flag = getIntent().getIntExtra("flagTestOrNote", TestOrNoteFragment.FLAG_TEST);
        switch (flag) {
            case TestOrNoteFragment.FLAG_TEST: {
                binding.radioTest.setChecked(true);
            }
            break;
            case TestOrNoteFragment.FLAG_NOTE: {
                binding.radioNote.setChecked(true);
            }
            break;
        }

        // Each spinner row shows only the subject's name; an exception from setText is printed and
        // the row is left as it was.
        adapterSubjectList = new BaseListAdapter<Subject>(this, R.layout.item_spinner_subject) {
            @Override
            public void setContent(BaseViewHolder viewHolder, Subject itemObject) {
                try {
                    viewHolder.setText(R.id.item_spinner_subject_name, itemObject.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        binding.spinnerSubjectList.setAdapter(adapterSubjectList);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isUploading = new ObservableBoolean(false);

        // The school id defaults to 0 when none is saved. A response whose count is zero leaves
        // the adapter empty and shows a notice instead.
        HttpClient.getSubjectList(preference.getInt("schoolId", 0), new BaseCallback<BaseResponse<SubjectListResponseData>>() {
            @Override
            protected void onMyError(int errorCode, String errorMessage) {
                AlerterUtil.show(UploadActivity.this, errorMessage);
            }

            @Override
            protected void onMySuccess(BaseResponseData data) {
                SubjectListResponseData mData = (SubjectListResponseData) data;
                if (mData.getCount() > 0)
                    adapterSubjectList.addDatas(mData.getSubjects());
                else
                    AlerterUtil.show(UploadActivity.this, "学院尚未开启任何课程！");
            }
        });
    }

    @Override
    public void setDataBinding() {
        binding.setIsUploading(isUploading);
    }

    @Override
    public void setListener() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the view id of the checked button; only the two known ids change flag.
                switch (i) {
                    case R.id.radio_test: {
                        if (flag != TestOrNoteFragment.FLAG_TEST)
                            flag = TestOrNoteFragment.FLAG_TEST;
                    }
                    break;
                    case R.id.radio_note: {
                        if (flag != TestOrNoteFragment.FLAG_NOTE)
                            flag = TestOrNoteFragment.FLAG_NOTE;
                    }
                    break;
                }
            }
        });

        binding.spinnerSubjectList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the adapter position that later picks the subject id in onUploadClick.
                selectedSubjectIndex = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_DOCUMENT_SELECT)
            super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker is cancelled, returns without touching uploadFile, so
        // an earlier valid choice is kept.
        if (data == null) {
            AlerterUtil.show(UploadActivity.this, "您未选择要上传的文档");
            return;
        }
        Uri uri = data.getData();

        // When UriUtil cannot turn the URI into a file path, the URI string is sent to Bugly as a
        // caught exception so the failing source can be seen.
        String path = UriUtil.getFilePath(UploadActivity.this, uri);
        if (path == null) {
            AlerterUtil.show(UploadActivity.this, "选择文件错误");
            CrashReport.postCatchedException(new Exception(uri.toString()));
            return;
        }
        // The extension is taken from the last dot and includes it: for "/sdcard/notes.v2.pdf" the
        // substring is ".pdf", which Document.isSupportedType checks. A path with no dot gives -1
        // and is rejected.
        int index = path.lastIndexOf(".");
        if (index < 0 || !Document.isSupportedType(path.substring(index))) {
            AlerterUtil.show(UploadActivity.this, "请选择支持的文件格式，doc,docx,ppt,pptx,xls,xlsx,pdf");
        } else {
            // If the path is missing or is a directory, uploadFile is reset to null, so a bad pick
            // here also drops an earlier valid choice.
            uploadFile = new File(path);
            if (uploadFile.exists() && uploadFile.isFile()) {
                String fileName = uploadFile.getName();
                // The suggested name is cut at the first dot, so "notes.v2.pdf" becomes "notes".
                fileName = fileName.substring(0, fileName.indexOf("."));
                binding.editDocumentName.setText(fileName);
            } else {
                AlerterUtil.show(UploadActivity.this, "文件不存在");
                uploadFile = null;
            }
        }
    }

    public void onSelectFileClick(View v) {
        // The picker offers any openable file of any type, one at a time and local only; the
        // extension check happens later in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_DOCUMENT_SELECT);
    }

    public void onUploadClick(View v) {
        // Set before validation so the bound view shows the busy state at once; each failed check
        // below sets it back to false.
        isUploading.set(true);
        String documentName = binding.editDocumentName.getText().toString();

        if (documentName.isEmpty()) {
            AlerterUtil.show(this, "请填写上传文档名称");
            isUploading.set(false);
        } else if (selectedSubjectIndex < 0) {
            AlerterUtil.show(this, "请选择所属学科");
            isUploading.set(false);
        } else if (uploadFile == null) {
            AlerterUtil.show(this, "请选择要上传的文档");
            isUploading.set(false);
        } else {
            // On error the flag is cleared so the user can retry or leave. On success it stays
            // true, which keeps back blocked until the activity closes itself 3000 ms after the
            // thank-you message.
            BaseCallback<BaseResponse> callback = new BaseCallback<BaseResponse>() {
                @Override
                protected void onMyError(int errorCode, String errorMessage) {
                    AlerterUtil.show(UploadActivity.this, errorMessage);
                    isUploading.set(false);
                }

                @Override
                protected void onMySuccess(BaseResponseData data) {
                    AlerterUtil.show(UploadActivity.this, "感谢您的资料分享，你可以下载更多其他同学分享的资料了。");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishActivityWithAnimation();
                        }
                    }, 3000);
                }
            };

            // Both branches send the same name, subject id and file; only the endpoint differs.
            switch (flag) {
                case TestOrNoteFragment.FLAG_TEST: {
                    HttpClient.uploadPaper(documentName,
                            adapterSubjectList.getItem(selectedSubjectIndex).getId(),
                            uploadFile,
                            callback);
                }
                break;
                case TestOrNoteFragment.FLAG_NOTE: {
                    HttpClient.uploadNote(documentName,
                            adapterSubjectList.getItem(selectedSubjectIndex).getId(),
                            uploadFile,
                            callback);
                }
                break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        // While an upload is pending, back shows a notice instead of closing the screen.
        if (isUploading.get()) {
            AlerterUtil.show(UploadActivity.this, "正在上传，请稍后！");
        } else {
            super.onBackPressed();
        }

    }
}
