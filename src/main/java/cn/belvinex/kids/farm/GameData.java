package cn.belvinex.kids.farm;

/**
 * HCgame.create makes one and keeps it in gameData.
 */
public class GameData {
}
