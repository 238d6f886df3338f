/*
 * Holds one block-type choice built by BlacklistUtils.getBlockTypeItems: its position, the summed
 * flag value, its label, and the flag group that value came from.
 */
package com.welrerio.scimitar.blacklist.util;

public class BlockTypeItem
{
  private int[] blockTypes;
  /**
   * Compared with size minus 2 in getBlockTypesSummary to choose the closing separator.
   */
  private int index = -1;
  private String label;
  /**
   * Tested with a bitwise AND against a requested block type in getBlockTypesSummary.
   */
  private int blockType;

  public BlockTypeItem(final int index, final int flags, final String label, final int[] blockTypes)
  {
    this.index = index;
    this.blockType = flags;
    this.label = label;
    this.blockTypes = blockTypes;
  }

  /**
   * @category 获取屏蔽类型集合
   * @return int[]
   */
  public int[] getBlockTypes()
  {
    return blockTypes;
  }

  /**
   * @category 获取屏蔽item的索引
   * @return int
   */
  public int getIndex()
  {
    return index;
  }

  /**
   * @category 获取屏蔽类型
   * @return int
   */
  public int getBlockType()
  {
    return blockType;
  }

  /**
   * @category 获取item标签文字
   * @return String
   */
  public String getLabel()
  {
    return label;
  }

  @Override
  public String toString()
  {
    // Every flag is followed by a comma, the last one included.
    String result = "index:" + index + ",blockType:" + blockType + ",label:" + label + ","
        + "blockTypes:";
    for (int i : blockTypes) 
    {
      result += i + ",";
    }
    return result;
  }
}
