/*
 * Supplies the fixed list of promoted apps as a static array of More objects, each assembled with
 * More.Builder from a display name, a drawable, a prompt text and an identifier in Java
 * package-name form.
 */
package com.quasator.gunshooting.quasator;

public class MoreappData {

    /**
     * Position in the array is the only unique key: names repeat, with three entries called Broken
     * Screen Prank that differ only in image, description and uri. Entries set name, image,
     * description and uri only, so mIconResId and mBgColor stay 0. The uri strings carry no
     * scheme, so anything that opens a store page or intent has to build the full link from them.
     */
    public static More[] mores = new More[]{
            new More.Builder().setAppName("Ultimate Broken Screen Prank")
                    .setImgRes(R.drawable.quasator)
                    .setDis("Ultimate broken screen prank app fool your friends,  Now link and download it? ")
                    .setUri("com.quasator.prank.ultimate")
                    .create(),

            new More.Builder().setAppName("weapon Simulator")
                    .setImgRes(R.drawable.weaponsimulator)
                    .setDis("Realistic weapon simulator collection, including lightsaber、bomb、guns and sword,  Now link and download it?")
                    .setUri("com.weapon.ultimate2015.free")
                    .create(),
            new More.Builder().setAppName("Broken Screen Prank")
                    .setImgRes(R.drawable.broken)
                    .setDis("Funny broken screen prank app, Now link and download it? ")
                    .setUri("com.quasator.prank.free")
                    .create(),
            new More.Builder().setAppName("Broken Screen - Fun Prank")
                    .setImgRes(R.drawable.quasator_fun)
                    .setDis("Free and funny broken screen prank fool your friends,  Now link and download it? ")
                    .setUri("com.quasator.prank.crackscreen.free")
                    .create(),
            new More.Builder().setAppName("Broken Screen")
                    .setImgRes(R.drawable.quasator3)
                    .setDis("Funny broken screen prank app fool your friends,  Now link and download it? ")
                    .setUri("com.quasator.prank.leogame2016")
                    .create(),
            new More.Builder().setAppName("Broken Screen Prank")
                    .setImgRes(R.drawable.quasator1)
                    .setDis("Funny broken screen prank app fool your friends, Now link and download it? ")
                    .setUri("com.quasator.prank.relax")
                    .create(),
            new More.Builder().setAppName("Broken Screen Prank")
                    .setImgRes(R.drawable.hairrazor)
                    .setDis("Funny electric hair razor prank app, Now link and download it? ")
                    .setUri("com.razor.hair.clipper")
                    .create(),
            new More.Builder().setAppName("Fire Screen")
                    .setImgRes(R.drawable.firescreen)
                    .setDis("Funny Fire screen prank app fool your friends,  Now link and download it? ")
                    .setUri("com.firescreen.prank.quasator")
                    .create(),
            new More.Builder().setAppName("Lie Prank")
                    .setImgRes(R.drawable.lieprank)
                    .setDis("Funny lie detector prank have a joke with your friends,  Now link and download it? ")
                    .setUri("com.liedetector.prank.scanner.relax2016")
                    .create()
    };

}
