/*
 * Tests the mod end to end against the stub game. A shared game bus gets the gate and trade
 * handlers once, and a TestPlayer keeps its last message and can read manuals or click a block.
 * The tests cover registration, read tracking, gated blocks and villagers, librarian offers, loot,
 * config and the stored bit mask. The bus, Config values and ManualsMod's registers are static and
 * shared across tests.
 */
package com.example.manuals;

import static com.example.manuals.ManualProgress.*;
import static com.example.manuals.ManualSets.*;
import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import org.junit.jupiter.api.*;

class ManualsModTest {

    /**
     * Static so that every test posts to the bus that start registered the handlers on.
     */
    static final IEventBus GAME_BUS = BusBuilder.builder().build();
    /**
     * Receives what ManualsMod passes to registerConfig, in call order: type, then spec.
     */
    static final List<Object> CONFIGS = new ArrayList<>();

    @BeforeAll
    static void start() {
        // The anonymous container captures the config registration; the stub's own registerConfig
        // does nothing.
        new ManualsMod(BusBuilder.builder().build(), new ModContainer() {
            @Override
            public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
                CONFIGS.addAll(List.of(type, spec));
            }
        });
        GAME_BUS.register(GateEvents.class);
        GAME_BUS.register(ModTrades.class);
    }

    /**
     * Each player gets its own server-side level and persistent data, so each test starts with no
     * read progress.
     */
    static class TestPlayer extends Player {
        String message;

        TestPlayer() {
            super(new Level(false));
        }

        @Override
        public void displayClientMessage(Component message, boolean actionBar) {
            // Keeps only the latest message, so tests assert right after the call that should set
            // it.
            this.message = message.getString();
        }

        /**
         * Calls use directly without putting anything in hand, so the stack use reads is null;
         * ManualItem.getName ignores the stack, so the name still builds.
         */
        void read(String defId, int... tiers) {
            for (int tier : tiers) ModItems.get(defId, tier).get().use(level(), this, InteractionHand.MAIN_HAND);
        }

        PlayerInteractEvent.RightClickBlock rightClick(Block block) {
            // Overwrites the origin block on each call; the click event then targets that
            // position.
            level().setBlock(new BlockPos(0, 0, 0), block.defaultBlockState(), 3);
            return GAME_BUS.post(new PlayerInteractEvent.RightClickBlock(this, new BlockPos(0, 0, 0)));
        }
    }

    @Test
    void startRegistersEveryManualTheLootCodecAndTheConfig() {
        // 34 items, counting every tier of every def, including the single master manual.
        assertEquals(34, ModItems.ALL_MANUALS.size());
        // The master manual is stored under tier 1.
        assertSame(ManualDefs.MASTER, ModItems.get("master", 1).get().getDef());
        assertSame(AddManualModifier.CODEC, ManualsMod.ADD_MANUAL.get());
        assertEquals(List.of(ModConfig.Type.COMMON, Config.SPEC), CONFIGS);
    }

    @Test
    void readingMarksTheTierOfEveryCoveredSkillOnce() {
        TestPlayer player = new TestPlayer();
        player.read("arcane", 1);
        assertTrue(hasRead(player, ENCHANTING, 1) && hasRead(player, BREWING, 1));
        // Brewing II twice: the first read is new, the second finds nothing new, so the message
        // switches to "already read".
        player.read("brewing", 2, 2);
        assertEquals("You have already read Manual of Brewing II.", player.message);
        // Arcane II is still new for Enchanting even though Brewing II was read, so the |= in use
        // reports "studied".
        player.read("arcane", 2);
        assertEquals("You studied Large Manual of the Arcane II.", player.message);
        player.read("master", 1);
        for (ManualSet set : ManualSets.ALL) assertTrue(hasReadAll(player, set));
    }

    @Test
    void gatedBlockIsRefusedUntilEveryTierIsRead() {
        TestPlayer player = new TestPlayer();
        // Air is expected to pass through ungated and uncancelled.
        assertFalse(player.rightClick(Blocks.AIR).isCanceled());
        // A refused click is expected to cancel with FAIL and report tiers read out of the
        // required count.
        assertEquals(InteractionResult.FAIL, player.rightClick(Blocks.ENCHANTING_TABLE).getCancellationResult());
        assertEquals("You must study Enchanting before using this. (0/3 manuals read)", player.message);
        // All three tiers are needed with the default config; configChangesTheGate lowers this to
        // one.
        player.read("enchanting", 1, 2, 3);
        assertFalse(player.rightClick(Blocks.ENCHANTING_TABLE).isCanceled());
    }

    @Test
    void villagerIsRefusedUntilTheTradeIsRead() {
        TestPlayer player = new TestPlayer();
        Entity villager = new Entity(EntityType.VILLAGER, player.level());
        assertTrue(GAME_BUS.post(new PlayerInteractEvent.EntityInteract(player, villager)).isCanceled());
        player.read("trade", 1, 2, 3);
        assertFalse(GAME_BUS.post(new PlayerInteractEvent.EntityInteract(player, villager)).isCanceled());
    }

    /** Each offer as "level name price". */
    static List<String> offers(VillagerProfession profession) {
        // An open hash map does not promise any level order, so the librarian test checks with
        // containsAll rather than comparing an exact list.
        var trades = new Int2ObjectOpenHashMap<List<VillagerTrades.ItemListing>>();
        for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
        GAME_BUS.post(new VillagerTradesEvent(trades, profession));
        List<String> offers = new ArrayList<>();
        trades.forEach((level, listings) -> listings.forEach(listing -> {
            var offer = listing.getOffer(null, null);
            // Each entry is level, display name and emerald count, e.g. "1 Manual of Enchanting I
            // 8".
            offers.add(level + " " + offer.getResult().getItem().getName(offer.getResult()).getString() + " " + offer.getItemCostA().count());
        }));
        return offers;
    }

    @Test
    void librariansSellEveryNonMasterTierAtItsLevel() {
        List<String> offers = offers(VillagerProfession.LIBRARIAN);
        // 33 is the 34 manuals minus the single master manual.
        assertEquals(33, offers.size());
        assertTrue(offers.containsAll(List.of("1 Manual of Enchanting I 8", "2 Large Manual of Blacksmithing II 28", "3 Large Manual of the Arcane III 40")));
        assertEquals(List.of(), offers(VillagerProfession.FARMER));
    }

    static List<ManualDef> loot(String skill, long seed) {
        // With no conditions, LootModifier.apply always reaches doApply; the seed fixes the random
        // pick.
        var loot = new AddManualModifier(new LootItemCondition[0], skill).apply(new ObjectArrayList<>(), new LootContext(RandomSource.create(seed)));
        return loot.stream().map(stack -> ((ManualItem) stack.getItem()).getDef()).toList();
    }

    @Test
    void lootAddsOneNonMasterManualCoveringTheSkill() {
        assertEquals(1, loot("", 0).size());
        // Fifty seeds sample different picks; each one must cover Brewing and not be the master
        // manual.
        for (long seed = 0; seed < 50; seed++) {
            ManualDef def = loot("brewing", seed).get(0);
            assertTrue(def.coversSkill(BREWING) && !def.master);
        }
        // The capitalised display name is expected to match no skill id, so nothing is added.
        assertEquals(List.of(), loot("Brewing", 0));
    }

    @Test
    void configChangesTheGate() {
        // The stub spec keys values by their dotted path, so the looms toggle is stored under
        // skills.looms.
        var looms = (ModConfigSpec.BooleanValue) Config.SPEC.getValues().get("skills.looms");
        Config.RANKS_TO_UNLOCK.set(1);
        looms.set(false);
        TestPlayer player = new TestPlayer();
        // Brewing II alone counts as one tier read, which is enough once one tier is required.
        player.read("brewing", 2);
        assertFalse(player.rightClick(Blocks.BREWING_STAND).isCanceled() || player.rightClick(Blocks.LOOM).isCanceled());
        // Stonecutting is unread, so this refusal sets the message checked below, with a required
        // count of 1.
        player.rightClick(Blocks.STONECUTTER);
        // Restored before the assert because Config is static and shared with other tests; the
        // message was already captured.
        Config.RANKS_TO_UNLOCK.set(3);
        looms.set(true);
        assertEquals("You must study Stonecutting before using this. (0/1 manuals read)", player.message);
    }

    @Test
    void progressCountsOnlyTheSkillsTiersAndUnlockAllOverwrites() {
        TestPlayer player = new TestPlayer();
        // Tier 4 lies outside Smithing's three tiers but is still stored as bit 3.
        markRead(player, SMITHING, 4);
        assertTrue(markRead(player, SMITHING, 1));
        assertFalse(markRead(player, SMITHING, 1));
        // Progress sits under PlayerPersisted, then manuals, as one int per skill id: tier 4 gives
        // 0b1000 and tier 1 adds 0b0001.
        assertEquals(0b1001, player.getPersistentData().getCompound("PlayerPersisted").getCompound("manuals").getInt("smithing"));
        // readCount counts only the tiers within the skill, so the stray bit 3 is not counted.
        assertEquals(1, readCount(player, SMITHING));
        unlockAll(player);
        // unlockAll overwrites the stored value with the full mask 0b111, dropping bit 3.
        assertEquals(0b111, readMask(player, SMITHING));
        for (ManualDef def : ManualDefs.ALL) {
            // coversSkill, which matches by object, and coversSkillId, which matches by id, must
            // agree for every def and skill.
            for (ManualSet set : ManualSets.ALL) assertEquals(def.coversSkill(set), def.coversSkillId(set.id));
        }
    }
}
