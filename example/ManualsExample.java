// Plays the game's part against stubs/ and runs each job of the mod once.
import com.example.manuals.*;
import it.unimi.dsi.fastutil.ints.Int2ObjectRBTreeMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

/**
 * Game events go on gameBus; the bus handed to ManualsMod is separate and only receives the item
 * and loot-modifier registers.
 */
public class ManualsExample {

    public static void main(String[] args) {
        IEventBus gameBus = BusBuilder.builder().build();
        new ManualsMod(BusBuilder.builder().build(), new ModContainer());
        // Passing a class registers its static event handler methods with the bus.
        gameBus.register(GateEvents.class);
        gameBus.register(ModTrades.class);

        var trades = new Int2ObjectRBTreeMap<List<VillagerTrades.ItemListing>>();
        // Each villager level 1 to 5 starts with an empty list for handlers to add to; the
        // red-black tree map iterates the levels in ascending order for printing.
        for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
        gameBus.post(new VillagerTradesEvent(trades, VillagerProfession.LIBRARIAN));
        trades.forEach((level, listings) -> listings.forEach(listing -> {
            var offer = listing.getOffer(null, null);
            System.out.println("level " + level + ": " + offer.getItemCostA().count() + " emeralds -> " + name(offer.getResult()));
        }));

        // false makes this a server-side level, so ManualItem.use takes its recording branch and
        // prints the action-bar message.
        var world = new Level(false);
        var player = new Player(world);
        var pos = new BlockPos(0, 64, 0);
        world.setBlock(pos, Blocks.ENCHANTING_TABLE.defaultBlockState(), 3);
        // Posted before any manual is read; post hands back the same event, so its cancel state
        // and result can be read afterwards.
        var click = gameBus.post(new PlayerInteractEvent.RightClickBlock(player, pos));
        System.out.println("enchanting table: cancelled " + click.isCanceled() + ", " + click.getCancellationResult());
        for (int tier = 1; tier <= 3; tier++) {
            var manual = ModItems.get("enchanting", tier).get();
            // use reads the stack from the hand for its name, so the manual is put in the main
            // hand first.
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(manual));
            // Reads Enchanting tiers I, II and III in turn; the test expects the table to open
            // only after all three.
            manual.use(world, player, InteractionHand.MAIN_HAND);
        }
        System.out.println("enchanting table: cancelled " + gameBus.post(new PlayerInteractEvent.RightClickBlock(player, pos)).isCanceled());
        var villager = new PlayerInteractEvent.EntityInteract(player, new Entity(EntityType.VILLAGER, world));
        System.out.println("villager: cancelled " + gameBus.post(villager).isCanceled());

        // As add_manual.json: no skill; the game checks its loot table condition.
        var loot = new AddManualModifier(new LootItemCondition[0], "").apply(new ObjectArrayList<>(), new LootContext(RandomSource.create(7)));
        // The loot list started empty, so index 0 is the manual the modifier added; with an empty
        // skill the test expects exactly one.
        System.out.println("chest loot: " + name(loot.get(0)));
    }

    /**
     * getName on the item rather than the stack, which ManualItem overrides to build its title
     * from def and tier.
     */
    static String name(ItemStack stack) {
        return stack.getItem().getName(stack).getString();
    }
}
