/*
 * Covers sharing a document through UploadActivity. The first test starts from the papers and
 * notes tabs and checks the login requirement, the preselected radio button, the name taken from
 * the file name, the success message and the delayed close; it then asks the server for the
 * subject's list. The second test starts the screen directly and walks the checks on name, file,
 * format and subject. pick creates a real file and answers the screen's content request, and
 * binding reaches the views through the layout's data binding.
 */
package com.alvetro.reviewdatalibrary;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.widget.Spinner;

import com.alvetro.reviewdatalibrary.activity.MainActivity;
import com.alvetro.reviewdatalibrary.activity.UploadActivity;
import com.alvetro.reviewdatalibrary.bean.Subject;
import com.alvetro.reviewdatalibrary.databinding.UploadActivityBinding;
import com.alvetro.reviewdatalibrary.fragment.TestOrNoteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static com.alvetro.reviewdatalibrary.TestSupport.call;
import static com.alvetro.reviewdatalibrary.TestSupport.chooseSchool;
import static com.alvetro.reviewdatalibrary.TestSupport.clickText;
import static com.alvetro.reviewdatalibrary.TestSupport.externalFile;
import static com.alvetro.reviewdatalibrary.TestSupport.idleFor;
import static com.alvetro.reviewdatalibrary.TestSupport.logIn;
import static com.alvetro.reviewdatalibrary.TestSupport.logOut;
import static com.alvetro.reviewdatalibrary.TestSupport.prefs;
import static com.alvetro.reviewdatalibrary.TestSupport.start;
import static com.alvetro.reviewdatalibrary.TestSupport.startMain;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.waitFor;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Test
    public void uploadsAPaperAndANoteFromTheTabsShareTitles() throws IOException {
        // With the in-memory token cleared, the share tap must show the login prompt and start no
        // activity.
        logOut();
        MainActivity main = startMain(2, 4, 7);
        clickText(main.getWindow().getDecorView(), "分享真题");
        waitForText(main, "请先登录后再分享资料！");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The login happens while the main screen stays open, and the same tap now starts the
        // upload screen.
        logIn("up" + System.nanoTime() % 100000000, 7);
        clickText(main.getWindow().getDecorView(), "分享真题");
        String paper = "midterm" + System.nanoTime() % 100000000;
        UploadActivity upload = (UploadActivity) startNext();
        // When the screen is opened from the papers tab, the paper radio button is preselected.
        assertTrue(binding(upload).radioTest.isChecked());
        pickAndUpload(upload, paper + ".pdf", "英语听力");
        // The document name comes from the file name with .pdf dropped.
        assertEquals(paper, binding(upload).editDocumentName.getText().toString());
        waitForText(upload, "感谢您的资料分享，你可以下载更多其他同学分享的资料了。");
        // Three seconds of looper time let the screen's delayed close run.
        idleFor(3000);
        assertTrue(upload.isFinishing());
        // The server's paper list for subject 22 must contain the new name as an exact quoted JSON
        // string.
        assertTrue(call("GET", "/app/document/paper/?subject_id=22", null, "").toString().contains("\"" + paper + "\""));

        clickText(main.getWindow().getDecorView(), "笔记");
        clickText(main.getWindow().getDecorView(), "分享笔记");
        String note = "lecture" + System.nanoTime() % 100000000;
        upload = (UploadActivity) startNext();
        assertTrue(binding(upload).radioNote.isChecked());
        // For a file such as lecture123.week1.pptx the expected name is lecture123, so the name is
        // cut at the first dot, not the last.
        pickAndUpload(upload, note + ".week1.pptx", "第二外语");
        assertEquals(note, binding(upload).editDocumentName.getText().toString());
        waitForText(upload, "感谢您的资料分享，你可以下载更多其他同学分享的资料了。");
        assertTrue(call("GET", "/app/document/note/?subject_id=23", null, "").toString().contains("\"" + note + "\""));
    }

    @Test
    public void anUploadNeedsANameASubjectAndASupportedFile() throws IOException {
        chooseSchool(2, 4, 8);
        logIn("up" + System.nanoTime() % 100000000, 8);
        // Built by hand with the flagTestOrNote extra, so no main screen is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class).putExtra("flagTestOrNote", TestOrNoteFragment.FLAG_TEST);
        UploadActivity upload = start(UploadActivity.class, intent);
        waitFor("subjects", () -> binding(upload).spinnerSubjectList.getCount() == 3);

        // The checks run in order: a missing name is reported first, then a missing file, then an
        // unsupported extension such as .txt.
        clickText(upload.getWindow().getDecorView(), "上传");
        waitForText(upload, "请填写上传文档名称");
        binding(upload).editDocumentName.setText("复习提纲");
        clickText(upload.getWindow().getDecorView(), "上传");
        waitForText(upload, "请选择要上传的文档");
        pick(upload, "outline.txt");
        waitForText(upload, "请选择支持的文件格式，doc,docx,ppt,pptx,xls,xlsx,pdf");

        // A school that has no subjects yet leaves nothing to choose.
        prefs().edit().putInt("schoolId", 99).commit();
        UploadActivity empty = start(UploadActivity.class, intent);
        waitForText(empty, "学院尚未开启任何课程！");
        pick(empty, "outline.pdf");
        clickText(empty.getWindow().getDecorView(), "上传");
        waitForText(empty, "请选择所属学科");
    }

    /** Chooses the subject from the loaded list, picks the file and taps upload. */
    private static void pickAndUpload(UploadActivity upload, String fileName, String subject) throws IOException {
        // Selects the spinner item whose Subject name matches; if two items share a name, the last
        // one wins.
        Spinner subjects = binding(upload).spinnerSubjectList;
        waitFor("subjects", () -> subjects.getCount() == 3);
        for (int i = 0; i < subjects.getCount(); i++) {
            if (((Subject) subjects.getItemAtPosition(i)).getName().equals(subject))
                subjects.setSelection(i);
        }
        // Waiting for the subject's name on screen confirms that the selection has been laid out.
        waitForText(upload, subject);
        pick(upload, fileName);
        clickText(upload.getWindow().getDecorView(), "上传");
    }

    /** Taps "选择文件" and answers the system picker with a new file in external storage. */
    private static void pick(UploadActivity upload, String fileName) throws IOException {
        // Writes a file of 2048 zero bytes under Download; mkdirs creates the folder the first
        // time.
        File file = externalFile("Download/" + fileName);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[2048]);
        clickText(upload.getWindow().getDecorView(), "选择文件");
        // The picker request is taken from the shadow and answered with the file's Uri, which
        // hands the result to the activity.
        ShadowActivity.IntentForResult request = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(upload).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static UploadActivityBinding binding(UploadActivity upload) {
        // findBinding, given any view in the layout, walks up to the binding of its root, so
        // edit_document_name serves as a handle.
        return DataBindingUtil.findBinding(upload.findViewById(R.id.edit_document_name));
    }
}
