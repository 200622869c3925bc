package model

/**
 * One card of the menu's grids: a reading (image names its drawable, bitlyLink is empty and appId
 * is the reading's action) or another app (bitlyLink opens it, imgLink is its remote icon).
 */
class AppItem(var title: String?, var image: String?, var bitlyLink: String?, var appId: String?, var imgLink: String?)
