/*
 * Wraps a search word string stored as given, so null or empty keys pass through unchanged.
 */
package cherish.android.autogreen.event;

public class SearchKeyEntity {

    private String searchWord;

    public SearchKeyEntity(String key) {

        searchWord = key;
    }

    public String getSearchWord() {

        return searchWord;
    }

    public void setSearchWord(String searchWord) {

        this.searchWord = searchWord;
    }
}
