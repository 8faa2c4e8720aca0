/*
 * Follows a document from a subject's list to the viewer. A PDF is uploaded for a fresh user, and
 * the list screen shows it. Its row opens the info screen, whose open button downloads the file,
 * shows progress in its own label, then starts the viewer on the local copy. The button's label is
 * a data-binding ObservableField, so a callback records each label together with whether the
 * button was enabled at that moment. A second test builds a Document whose file is gone and checks
 * that opening it shows a message and starts nothing.
 */
package com.alvetro.reviewdatalibrary;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvetro.reviewdatalibrary.activity.DocumentInfoActivity;
import com.alvetro.reviewdatalibrary.activity.DocumentListActivity;
import com.alvetro.reviewdatalibrary.activity.DocumentViewActivity;
import com.alvetro.reviewdatalibrary.bean.Document;
import com.alvetro.reviewdatalibrary.databinding.DocumentInfoActivityBinding;
import com.alvetro.reviewdatalibrary.fragment.TestOrNoteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alvetro.reviewdatalibrary.TestSupport.chooseSchool;
import static com.alvetro.reviewdatalibrary.TestSupport.find;
import static com.alvetro.reviewdatalibrary.TestSupport.logIn;
import static com.alvetro.reviewdatalibrary.TestSupport.logOut;
import static com.alvetro.reviewdatalibrary.TestSupport.nextIntent;
import static com.alvetro.reviewdatalibrary.TestSupport.start;
import static com.alvetro.reviewdatalibrary.TestSupport.startNext;
import static com.alvetro.reviewdatalibrary.TestSupport.texts;
import static com.alvetro.reviewdatalibrary.TestSupport.upload;
import static com.alvetro.reviewdatalibrary.TestSupport.waitFor;
import static com.alvetro.reviewdatalibrary.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenDocumentTest {

    @Test
    public void downloadsWithProgressThenOpensTheLocalCopy() {
        chooseSchool(2, 3, 6);
        String name = "期末" + System.nanoTime() % 100000000;
        // Subject 19 must match the subjectId the list screen is opened with; the 300000-byte body
        // gives a known size, shown as 300 kB and checked against the local file.
        upload(logIn("open" + System.nanoTime() % 100000000, 6), "paper", name, 19, "exam.pdf", new byte[300000]);
        Intent list = new Intent(RuntimeEnvironment.getApplication(), DocumentListActivity.class)
                .putExtra("flagWhere", DocumentListActivity.FLAG_SUBJECT).putExtra("subjectId", 19).putExtra("subjectName", "会计学")
                .putExtra("flagTestOrNote", TestOrNoteFragment.FLAG_TEST);
        Activity documents = start(DocumentListActivity.class, list);
        waitForText(documents, name);
        // The name is a TextView inside the row, so row climbs to the RecyclerView's direct child,
        // the item view that handles the click.
        row(find(documents, TextView.class, name)).performClick();
        Activity info = startNext();

        // Every label the open button is given, and whether the button could be pressed then.
        final TextView open = find(info, TextView.class, "打开文档");
        final ObservableField<String> label = DataBindingUtil.<DocumentInfoActivityBinding>findBinding(open).getBtnText();
        final List<String> labels = new ArrayList<>();
        label.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The enabled state is read inside the callback, so it reflects the moment the
                // label changed.
                labels.add(label.get() + (open.isEnabled() ? "" : " (disabled)"));
            }
        });
        open.performClick();
        waitFor("the viewer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(labels.toString(), labels.contains("开始下载 (disabled)"));
        // The last two labels must be 100, then the open label, both recorded while disabled, so
        // progress reaches 100 before the button is relabelled.
        assertEquals(Arrays.asList("100 (disabled)", "打开文档 (disabled)"), labels.subList(labels.size() - 2, labels.size()));
        Activity viewer = startNext();
        assertTrue(viewer instanceof DocumentViewActivity);
        // (?s) lets .* cross newlines: the viewer's texts must begin with digits followed directly
        // by the name and .pdf, then a line reading 300 kB, then anything.
        assertTrue(texts(viewer), texts(viewer).matches("(?s)\\d+" + name + "\\.pdf\n300 kB\n.*"));
        String path = viewer.getIntent().getStringExtra("path");
        assertEquals(300000, new File(path).length());

        // Opened again, the local copy opens at once, without a new download.
        labels.clear();
        waitFor("the button back", () -> open.isEnabled());
        open.performClick();
        assertEquals(path, nextIntent().getStringExtra("path"));
        // No label change means no download ran, and the intent carries the same path as the first
        // opening.
        assertTrue(labels.toString(), labels.isEmpty());
    }

    @Test
    public void aDocumentWhoseFileIsGoneCannotBeOpened() {
        chooseSchool(2, 3, 6);
        logOut();
        Document gone = new Document(999999, "已删除", Document.TYPE_PDF, "paper_1493805520_2017_999999");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentInfoActivity.class);
        gone.putIntoIntent(intent);
        Activity info = start(DocumentInfoActivity.class, intent);

        find(info, TextView.class, "打开文档").performClick();
        waitForText(info, "文档可能已被删除，无法查看文档。");
        waitForText(info, "无法打开");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static View row(View view) {
        // Climbs parent by parent until the current view's parent is a RecyclerView, and returns
        // that direct child.
        while (!(view.getParent() instanceof RecyclerView))
            view = (View) view.getParent();
        return view;
    }
}
