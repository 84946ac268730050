package com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass;

public class CardItem {
}
