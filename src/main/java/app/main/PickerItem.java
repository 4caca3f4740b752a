/*
 * One selectable row: itemId identifies it for selection and itemTitle is the text shown.
 */
package app.main;

import com.tornera.fantasy.api.model.BaseResponse;

public final class PickerItem extends BaseResponse {

    public String itemId;
    public String itemTitle;
}
