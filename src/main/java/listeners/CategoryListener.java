/*
 * Callbacks for loading product categories: the data with its message on success, a numeric code
 * with the message on failure.
 */
package listeners;

import com.draberia.agent.data.vos.ProductCategoryListDataVO;

public interface CategoryListener {

    void onCategoriesLoaded(String message, ProductCategoryListDataVO data);

    /**
     * code 500 is a transport failure.
     */
    void onCategoryError(int code, String message);
}
