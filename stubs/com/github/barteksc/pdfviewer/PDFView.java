package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.h.d;
import com.github.barteksc.pdfviewer.h.g;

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

    private d onPageChange;
    private g onPageScroll;
    private int page;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Swipe direction: nothing is drawn here. */
    public void Z(boolean flag) {
    }

    /** Redraws the pages: nothing is drawn here. */
    public void B() {
    }

    /** The builder that loads the PDF at this asset path. */
    public b_2 C(String assetPath) {
        return new b_2(assetPath);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int height = getHeight();
        if (pageCount == 0 || height == 0) {
            return;
        }
        int scrolledPage = Math.min(t / height, pageCount - 1);
        onPageScroll.h(scrolledPage, t / (float) (height * pageCount), t % height / (float) height);
        if (scrolledPage != page) {
            page = scrolledPage;
            onPageChange.k(page, pageCount);
        }
    }

    public class b_2 {
        private final String assetPath;
        private String password;

        b_2(String assetPath) {
            this.assetPath = assetPath;
        }

        /** The first page shown, zero-based. */
        public void f(int defaultPage) {
            page = defaultPage;
        }

        public void l(d listener) {
            onPageChange = listener;
        }

        public void m(g listener) {
            onPageScroll = listener;
        }

        public void n(String password) {
            this.password = password;
        }

        /** Drawing flags (g, h, i, j, o): nothing is drawn here. */
        public void g(boolean flag) {
        }

        public void h(boolean flag) {
        }

        public void i(boolean flag) {
        }

        public void j(boolean flag) {
        }

        public void o(boolean flag) {
        }

        /** Loads the PDF and reports the first page and the page count. */
        public void k() {
            try (InputStream in = getContext().getAssets().open(assetPath);
                 PDDocument document = Loader.loadPDF(in.readAllBytes(), password)) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                Log.e("PDFView", "Cannot open " + assetPath, e);
                return;
            }
            onPageChange.k(page, pageCount);
        }
    }
}
