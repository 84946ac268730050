package com.dradazo;

import android.content.res.Resources;

import com.dradazo.adapter.SampleTableAdapter;
import com.norvalia.BeansLib.EarningBean;

import java.util.ArrayList;

/**
 * Earning report table: one row per service, the service name as the row header, then its
 * transaction count, amount, discount and charge. Row -1 is the header row.
 */
public final class EarningTableAdapter extends SampleTableAdapter {

   private static final String[] HEADERS = {"Service", "Transactions", "Amount", "Discount", "Charge"};
   private final ArrayList earnings;
   private final int cellWidth;
   private final int cellHeight;

   public EarningTableAdapter(EarningReport context, ArrayList earnings) {
      super(context);
      this.earnings = earnings;
      Resources resources = context.getResources();
      cellWidth = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._80sdp);
      cellHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp);
   }

   @Override
   public int getRowCount() {
      return earnings.size();
   }

   @Override
   public int getColumnCount() {
      return 4;
   }

   @Override
   public int getWidth(int column) {
      return cellWidth;
   }

   @Override
   public int getHeight(int row) {
      return cellHeight;
   }

   @Override
   public String getCellString(int row, int column) {
      if (row == -1) {
         return HEADERS[column + 1];
      }
      EarningBean bean = (EarningBean) earnings.get(row);
      switch (column) {
         case -1:
            return bean.serviceName;
         case 0:
            return String.valueOf(bean.totalTransactions);
         case 1:
            return String.valueOf(bean.totalAmount);
         case 2:
            return String.valueOf(bean.discount);
         default:
            return String.valueOf(bean.charge);
      }
   }

   @Override
   public int getLayoutResource(int row, int column) {
      return row < 0 ? LayoutResources.item_table1_header : LayoutResources.item_table1;
   }

   @Override
   public int getItemViewType(int row, int column) {
      return row < 0 ? 0 : 1;
   }

   @Override
   public int getViewTypeCount() {
      return 2;
   }
}
