/** Stand-in for the maker's notification parser: gives the extractor for the running SDK. */
package com.sybefen.whatsextractors;

import android.content.Context;

public class WhatsExtractorFactory {

    public WhatsExtractor getWhatsExtractor(Context context, int sdk) {
        return new WhatsExtractor(sdk);
    }
}
