/*
 * Holds a click-listener type, a list of dropped-group items, an owner and a label. The items list
 * is stored by reference, so later changes to it show through. Builder mirrors the same four
 * fields as mutable ones.
 */
package app.session.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionInfo {
   public static final int DEFAULT_FLAGS = 0;
   public final ItemClickListener type;
   public final List<LogEventDroppedGroup> items;
   public final MetricsDataSource owner;
   public final String label;

   static {
      Collections.unmodifiableList(new ArrayList<>());
   }

   public SessionInfo(ItemClickListener type, List<LogEventDroppedGroup> items, MetricsDataSource owner, String label) {
      this.type = type;
      this.items = items;
      this.owner = owner;
      this.label = label;
   }

   /**
    * Unlike SessionInfo, its fields are mutable, and items is a raw ArrayList.
    */
   public static final class Builder {
      public ItemClickListener type;
      public ArrayList items;
      public MetricsDataSource owner;
      public String label;
   }
}
