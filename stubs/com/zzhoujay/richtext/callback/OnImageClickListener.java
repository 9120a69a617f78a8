// Stand-in for RichText's OnImageClickListener (com.zzhoujay.richtext.callback): an image in the text
// was tapped; all image URLs of the text in order, and the tapped one's index.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
