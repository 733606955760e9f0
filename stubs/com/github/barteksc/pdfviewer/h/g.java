package com.github.barteksc.pdfviewer.h;

/** Stand-in for the PDF viewer library's page-scroll listener (see PDFView). */
public interface g {
    /** The pages scrolled: positionOffset is the share of the document scrolled, pageOffset that of the page. */
    void h(int page, float positionOffset, float pageOffset);
}
