/*
 * A separate ArrayList subtype, made by ArrayListFactory kind 7; it adds nothing else.
 */
package filters;

import java.util.ArrayList;

public class ItemList extends ArrayList<Object> {
}
