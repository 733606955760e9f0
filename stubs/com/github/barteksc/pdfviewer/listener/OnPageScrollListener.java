package com.github.barteksc.pdfviewer.listener;

/** Stand-in for the PDF viewer library's page-scroll listener (see PDFView). */
public interface OnPageScrollListener {
    /** The pages scrolled: positionOffset is the share of the document scrolled. */
    void onPageScrolled(int page, float positionOffset);
}
