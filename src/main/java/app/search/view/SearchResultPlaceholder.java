/*
 * Declares an empty public class with no fields or methods.
 */
package app.search.view;

public class SearchResultPlaceholder {


}
