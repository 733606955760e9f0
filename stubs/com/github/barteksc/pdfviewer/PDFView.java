/*
 * In this stub, the page comes from the view's own vertical scroll, one view height per page, and
 * load opens the file synchronously. The library renders the pages itself and loads them in the
 * background.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF viewer library's view, written from PDFViwerActivity's calls: it draws
 * nothing. Loading opens the asset with PDFBox and reports its page count; scrolling by a view
 * height moves one page.
 */
public class PDFView extends View {

    private OnPageChangeListener onPageChange;
    private OnPageScrollListener onPageScroll;
    private int page;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A view setting that PDFViwerActivity turns on: nothing is drawn here, so it does nothing. */
    public void Z(boolean flag) {
    }

    /** Called on every page scroll: nothing is drawn here, so it does nothing. */
    public void B() {
    }

    /** The builder that loads the PDF at this asset path. */
    public Configurator fromAsset(String assetPath) {
        return new Configurator(assetPath);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int height = getHeight();
        if (pageCount == 0 || height == 0) {
            return;
        }
        int scrolledPage = Math.min(t / height, pageCount - 1);
        onPageScroll.onPageScrolled(scrolledPage, t / (float) (height * pageCount));
        if (scrolledPage != page) {
            page = scrolledPage;
            onPageChange.onPageChanged(page, pageCount);
        }
    }

    /**
     * Its setters return nothing in this stub, while the library's return the Configurator for
     * chaining.
     */
    public class Configurator {
        private final String assetPath;
        private String password;

        Configurator(String assetPath) {
            this.assetPath = assetPath;
        }

        /** The first page shown, zero-based. */
        public void defaultPage(int defaultPage) {
            page = defaultPage;
        }

        public void onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
        }

        public void onPageScroll(OnPageScrollListener listener) {
            onPageScroll = listener;
        }

        public void password(String password) {
            this.password = password;
        }

        /** Drawing and gesture flags: nothing is drawn here. */
        public void enableAnnotationRendering(boolean flag) {
        }

        public void enableAntialiasing(boolean flag) {
        }

        public void enableDoubletap(boolean flag) {
        }

        public void enableSwipe(boolean flag) {
        }

        public void swipeHorizontal(boolean flag) {
        }

        /** Loads the PDF and reports the first page and the page count. */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetPath);
                 PDDocument document = Loader.loadPDF(in.readAllBytes(), password)) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                Log.e("PDFView", "Cannot open " + assetPath, e);
                return;
            }
            onPageChange.onPageChanged(page, pageCount);
        }
    }
}
