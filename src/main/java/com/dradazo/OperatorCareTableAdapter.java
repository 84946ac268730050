/*
 * Supplies a fixed table of operators and their customer-care numbers to the shared table adapter:
 * five body rows and one value column. Every cell has the same size, read once from scalable
 * dimension resources in the constructor. Row -1 is the header row and column -1 is the leading
 * name column, so getCellString, getLayoutResource and getItemViewType all branch on negative
 * indexes. Header cells use a separate layout and view type 0, and body cells use type 1.
 */
package com.dradazo;

import android.content.res.Resources;
import android.util.Log;

import com.dradazo.adapter.SampleTableAdapter;

public final class OperatorCareTableAdapter extends SampleTableAdapter {

   private final int cellWidth;
   private final int cellHeigth;

   public OperatorCareTableAdapter(TollFree context) {
      super(context);
      Resources resources = context.getResources();
      // Pixel sizes are resolved once here, so getWidth and getHeight return the same value for
      // every column and row.
      cellWidth = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._80sdp);
      cellHeigth = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp);
   }

   @Override
   public int getRowCount() {
      return 5;
   }

   @Override
   public int getColumnCount() {
      return 1;
   }

   @Override
   public int getWidth(int column) {
      return cellWidth;
   }

   @Override
   public int getHeight(int row) {
      return cellHeigth;
   }

   @Override
   public String getCellString(int row, int column) {
      // Logs every cell request, so it writes a line each time the table asks for a cell's text.
      Log.d("TableLog", "Row= "+row+" Col="+column);

      // Any row above 3 falls into the last branch, and any column other than -1 gets the number
      // instead of the name; for example, row 2, column 0 returns "198".
      if(row == -1){
         if(column == -1){
            return "Operator";
         }else{
            return "Customer Care";
         }
      }else if(row == 0){
         if(column == -1){
            return "Vodafone";
         }else{
            return "198";
         }
      }else if(row == 1) {
         if (column == -1) {
            return "Idea";
         } else {
            return "198";
         }
      }else if(row == 2) {
         if (column == -1) {
            return "Airtel";
         } else {
            return "198";
         }
      }else if(row == 3) {
         if (column == -1) {
            return "BSNL";
         } else {
            return "1503";
         }
      }else {
         if (column == -1) {
            return "Reliance Jio";
         } else {
            return "1991";
         }
      }
   }

   @Override
   public int getLayoutResource(int row, int column) {
      final int layoutResource;
      // Only two outcomes exist, 0 for header rows (row < 0) and 1 otherwise, so no row value
      // reaches the exception branch.
      int useRow = (row < 0) ? 0 : 1;
      switch (useRow) {

         case 0:
            layoutResource = LayoutResources.item_table1_header;
            break;
         case 1:
            layoutResource = LayoutResources.item_table1;
            break;
         default:
            throw new RuntimeException("Exception In Table Generate");
      }
      return layoutResource;
   }

   @Override
   public int getItemViewType(int row, int column) {
      // This must follow the same split as getLayoutResource and stay below getViewTypeCount's 2,
      // so that recycled header and body views are never swapped.
      return (row < 0) ? 0 : 1;
   }

   @Override
   public int getViewTypeCount() {
      return 2;
   }
}
